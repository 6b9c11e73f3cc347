package app.widget

/** A listener told when the item at a position is selected or unselected; TraceAndCallbackDispatcher implements it with empty bodies. */
interface SelectionListener {
    fun onSelected(position: Int)

    fun onUnselected(position: Int)
}
