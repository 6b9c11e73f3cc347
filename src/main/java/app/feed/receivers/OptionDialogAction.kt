package app.feed.receivers

import app.bottomsheet.OptionListDialog
import callbacks.SelectionCallback

/**
 * The option dialog's selection callback, under the name the option rows' handler
 * (UiActionHandler kind 14) runs it by. Every dialog in this tree is built with one.
 */
internal val OptionListDialog.playAction: SelectionCallback
    get() = onSelected!!
