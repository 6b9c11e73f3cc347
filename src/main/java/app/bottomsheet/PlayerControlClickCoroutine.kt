package app.bottomsheet

import android.view.View
import app.helpers.showAlert
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A click handler of the play queue sheet as a suspend lambda. Kind 1 (the one built, by
 * WritePermissionAction for frameC) opens the sheet's clear-queue alert, as PlayerControlsDialog's
 * own frameC click does (PickerActionHandler 1).
 */
class PlayerControlClickCoroutine(
    private val dialog: PlayerControlsDialog,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (kind) {
            1 -> dialog.context.showAlert(PickerActionHandler(dialog, 1))
        }
    }
}
