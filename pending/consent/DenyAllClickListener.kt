/*
 * Forwards a view click to the consent view model as a DENY_ALL_LINK button press; onClick casts
 * the view model to ConsentViewModelImpl, so any other implementation throws ClassCastException.
 */
package consent

import android.view.View
import app.consent.firstlayer.ConsentViewModel
import app.consent.firstlayer.ConsentViewModelImpl
import consent.ui.model.ButtonType

class DenyAllClickListener(
    private val viewModel: ConsentViewModel,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (viewModel as ConsentViewModelImpl).onButtonClick(ButtonType.DENY_ALL_LINK)
            else -> (viewModel as ConsentViewModelImpl).onButtonClick(ButtonType.DENY_ALL_LINK)
        }
    }
}
