package app.widgets

import app.sync2.LivePlaybackHolder
import io.reactivex.functions.Action

/**
 * What runs once an add has completed. Kind 24 (the video player's favourite toggle, DispatchTask
 * kind 13): where the app is set to report it, the user's first "save as favourite" goes to the
 * user repository, as the other favourite paths do.
 */
class StateFollowUp(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            24 -> {
                val holder = target as LivePlaybackHolder
                if (holder.flowSource.saveAsFavourite) holder.gateway.trackSaveAsFavourite()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
