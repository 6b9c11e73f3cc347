/*
 * Handles a click on the second-layer header, with the action chosen by kind. Kind 0 ends the
 * consent flow: it builds a response recording no interaction, with the current consents and the
 * session identifier, and hands it to the controller's host. Any other kind sets the header's N
 * flag and calls r.
 */
package app.consent.switchmaps

import android.view.View
import app.consent8.ConsentController
import com.usercentrics.sdk.ui.PredefinedUIResponse
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import ui.holder.InteractionType
import util.PlaybackNotifier

class CloseClickListener(
    val header: UCSecondLayerHeader,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val consentController = header.M.consentController
                val session = consentController.session
                // The response is wrapped before it is completed. The casts require the session
                // store to be a ConsentController and the identifier a String, or a
                // ClassCastException is thrown.
                val response = PlaybackNotifier.wrapResponse(
                    PredefinedUIResponse(
                        InteractionType.NO_INTERACTION,
                        (session.store as ConsentController).currentConsents(),
                        session.identifier as String,
                    ),
                )
                consentController.host.complete(response)
            }
            else -> {
                header.N = true
                header.r()
            }
        }
    }
}
