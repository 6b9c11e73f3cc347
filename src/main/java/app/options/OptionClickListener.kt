package app.options

/** What a text option row reports when tapped: its position. */
typealias OptionClickListener = (Int) -> Unit
