package presenters

import androidx.annotation.StringRes

/** The subscription process screen as its presenter drives it. */
interface SubscribeProcessView {
    /** Shows [stringId] on the status button; a non-null [action] becomes its click. */
    fun showMessage(@StringRes stringId: Int, action: (() -> Unit)?)
}
