package app.board

/** The board screen's presenter as MultiTargetDispatcher's empty-board step reads it: no screen in this tree implements it. */
interface BoardPresenter {
    val view: BoardView
}

/** The board screen: no screen in this tree implements it. */
interface BoardView {
    val binding: BoardBinding
}

/** The board screen's views that the empty-board step shows and hides: no screen in this tree implements it. */
interface BoardBinding {
    val titleView: android.view.View
    val subtitleView: android.view.View
    val actionView: android.view.View
    val contentView: android.view.View
    val emptyView: android.view.View
    val loadingView: android.view.View
}
