package ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

/**
 * The one progress dialog shown while a screen waits for a request; whoever handles the result
 * dismisses it and sets [dialog] back to null.
 */
object DialogHolder {

  @JvmField
  var dialog: Dialog? = null

  /** Shows a progress spinner over the screen of [context], replacing one still showing. */
  @JvmStatic
  fun show(context: Context, cancelable: Boolean) {
    // A request's doOnSubscribe calls it on the thread the request subscribes on (the message screen's load, on
    // io): the dialog is made on the main thread.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      Handler(Looper.getMainLooper()).post { show(context, cancelable) }
      return
    }
    dialog?.dismiss()
    dialog = Dialog(context).apply {
      setContentView(ProgressBar(context))
      setCancelable(cancelable)
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      show()
    }
  }
}
