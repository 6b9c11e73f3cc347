package app.bottomsheet.model

/** A row of a ticked option sheet: the [title] it shows and the value ([payload]) a pick hands on. */
data class BottomSheetOption(val title: String, val payload: String?)
