/*
 * Clickable text span that runs the given action when tapped and recolors its text.
 */
package app.login.facebook

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.galraro.presentation.tplogin.view.EmailVerifyActivity

class ActionClickableSpan(private val activity: EmailVerifyActivity, private val action: () -> Any?) : ClickableSpan() {

    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after the base styling, so this color replaces the link color while the underline
        // stays.
        ds.color = ContextCompat.getColor(activity, 2131100858)
    }
}
