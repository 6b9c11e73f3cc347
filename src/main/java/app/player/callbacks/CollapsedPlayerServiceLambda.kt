/*
 * Sends a player command to the music service from the collapsed player. The constructor's mode
 * picks an opcode, which is wrapped in a PlayerActionHandler and passed to ViewUtils.startService
 * with the collapsed view's context.
 */
package app.player.callbacks

import android.view.View
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import app.helpers.ViewUtils
import player.actions.PlayerActionHandler
import kotlinx.coroutines.CoroutineScope

class CollapsedPlayerServiceLambda(
    val collapsedView: CollapsedPlayerContentView,
    val mode: Int
) {
    suspend operator fun invoke(CoroutineScope: CoroutineScope, view: View) {
        val context = collapsedView.context
        // Any mode other than 0 or 1, negative values included, falls to opcode 9.
        val opcode =
            when (mode) {
                0 -> 7
                1 -> 8
                else -> 9
            }
        ViewUtils.startService(context, MusicPlayerServiceImpl::class, PlayerActionHandler(opcode))
    }
}
