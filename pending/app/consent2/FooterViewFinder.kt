/*
 * Looks up one child view of the footer, chosen by kind, each time it is invoked; nothing is
 * cached, so every call searches the footer again.
 */
package app.consent2

import android.view.View
import android.widget.LinearLayout
import com.galraro.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter

class FooterViewFinder(
    val footer: UCSecondLayerFooter,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val fv = footer
        // Kinds 0 to 3 map to fixed ids; any other value, negative ones included, falls through to
        // the save-and-accept-all button.
        return when (kind) {
            0 -> fv.findViewById<LinearLayout>(R.id.ucFooterActionsContainer)
            1 -> fv.findViewById<View>(R.id.ucFooterDivider)
            2 -> fv.findViewById<UCToggle>(R.id.ucFooterDeactivateAllToggle)
            3 -> fv.findViewById<UCTextView>(R.id.ucFooterSaveButton)
            else -> fv.findViewById<UCTextView>(R.id.ucFooterSaveAcceptAllButton)
        }
    }
}
