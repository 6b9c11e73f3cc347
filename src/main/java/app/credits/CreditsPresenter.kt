package app.credits

import app.lifecycle.Presenter
import app.model.ItemType
import app.passcode.PasscodeDialog

/**
 * The credits sheet's presenter (PasscodeDialog in its credits mode). The contributors come with
 * the sheet, so nothing is loaded: on start the sheet's title, when it was given one, is shown.
 */
class CreditsPresenter : Presenter {
    lateinit var view: PasscodeDialog
    lateinit var productPickerType: ItemType

    override fun onStart() {
        (view.passcode as String?)?.let { view.creditsBinding.tvTitle.text = it }
    }
}
