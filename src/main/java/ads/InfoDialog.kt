/*
 * Shows the general about text, filled in with the app name, in a full-screen dialog. Its content
 * and close button are offset to clear the status and navigation bars, and the close button
 * dismisses it.
 */
package ads

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.galraro.R
import app.binding.SimpleListBinding
import app.helpers.navigationBarHeight
import app.helpers.statusBarHeight
import extensions.setPaddingBottom
import extensions.setPaddingTop
import app.helpers.onClick

class InfoDialog(dialogContext: Context) : BaseAdDialog(R.style.FullScreenDialog, dialogContext, 0) {
    /**
     * Lazy, so inflation waits until onCreate, when the dialog's window exists for window!!.
     */
    private val binding by lazy { SimpleListBinding.inflate(window!!.layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // MATCH_PARENT on both axes makes the dialog's window fill the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Keep the content clear of the status bar and the navigation bar
        binding.content.setPaddingTop(context.statusBarHeight())
        binding.content.setPaddingBottom(context.navigationBarHeight())

        // Keep the close button below the status bar
        binding.close.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Status bar height plus 8dp in pixels; for example, a 48 px bar at density 3.0 gives
            // 48 + 24 = 72 px.
            topMargin = context.statusBarHeight() + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    context.resources.displayMetrics
            ).toInt()
        }

        binding.text.text = context.getString(R.string.general_about_html, context.getString(R.string.app_name))
        binding.close.onClick { dismiss() }
    }
}
