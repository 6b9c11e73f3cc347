package callbacks

import app.bottomsheet.OptionListDialog

/** What an option list reports a pick to: the dialog, the picked option and its position. */
typealias SelectionCallback = (OptionListDialog, Any?, Int) -> Unit
