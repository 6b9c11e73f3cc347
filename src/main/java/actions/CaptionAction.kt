package actions

import android.content.Intent
import subtitles.SubtitleTrack

/**
 * Fills the intent that starts the video service for a caption pick; [kind] 1 switches the
 * captions to [selection]'s language ("action_change_closed_caption_lang" with the language as its
 * extra, which the service hands to its track selector). [index] is the pick's row (0 is "Off").
 */
class CaptionAction(val selection: SubtitleTrack, val index: Int, private val kind: Int) : (Intent) -> Any? {

    override fun invoke(intent: Intent): Any? {
        when (kind) {
            1 -> {
                intent.action = "action_change_closed_caption_lang"
                intent.putExtra("action_change_closed_caption_lang", selection.language)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
