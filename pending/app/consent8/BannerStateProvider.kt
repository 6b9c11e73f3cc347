/*
 * Supplies one of three banner values from a dialog holder, picked by a mode fixed at
 * construction; as a no-argument function returning Any it can be passed wherever such a callback
 * is expected.
 */
package app.consent8

import android.content.res.Configuration
import com.usercentrics.sdk.ui.PredefinedUIResponse
import response.PlaybackNotifier
import ui.holder.InteractionType

/**
 * Mode 0 finishes the dialog without interaction, mode 1 tells whether the screen is landscape
 * or at least large, any other mode yields the configured links layout.
 */
class BannerStateProvider(private val holder: CmpDialogHolder, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            val uiHolder = holder.uiHolder
            val controllerId = uiHolder.session.controller as ConsentController

            // Builds a NO_INTERACTION response from the controller's current service consents and
            // controller id, and converts it with PlaybackNotifier before it reaches the finish
            // callback.
            val dialogResponse = PlaybackNotifier.toUserResponse(
                PredefinedUIResponse(
                    userInteraction = InteractionType.NO_INTERACTION,
                    consents = controllerId.getServicesConsents(),
                    controllerId = uiHolder.session.controllerId as String
                )
            )

            holder.callbacks.onFinish(dialogResponse)
            Unit
        }
        1 -> {
            holder.context.resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ||
                    holder.context.resources.configuration.screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }
        else -> {
            // Falls back to BOTH when settings, the general style settings or their links value is
            // null.
            holder.settings?.generalStyleSettings?.links ?: ConsentLayoutValue.BOTH
        }
    }
}
