/*
 * Puts the audiobook author into an intent under "audiobook_author"; every actionType, including
 * unknown ones, writes that same single extra.
 */
package app.library.adapter

import android.content.Intent

import app.helpers.putExtras

import com.galraro.data.audiobook.model.AudiobookAuthor

class AudiobookAuthorIntentAction(val author: AudiobookAuthor,
                                  val actionType: Int): (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        when (actionType) {
            0 -> p1.putExtras("audiobook_author" to author)
            1 -> p1.putExtras("audiobook_author" to author)
            else -> p1.putExtras("audiobook_author" to author)
        }
    }
}
