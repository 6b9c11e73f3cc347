package app.player

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlayerMessage

/** A message for one of the player's renderers: its target, the message type and the payload (a surface, a volume). */
class BitCodecs(val target: PlayerMessage.Target, val type: Int, val payload: Any?)

/** Sends each message to its renderer on the playback thread. */
fun ExoPlayer.sendMessages(vararg messages: BitCodecs?) {
    for (message in messages) {
        if (message != null) createMessage(message.target).setType(message.type).setPayload(message.payload).send()
    }
}

/** Sends each message and waits until the renderer has it, as a surface about to go away needs. */
fun ExoPlayer.sendMessagesAtPosition(vararg messages: BitCodecs?) {
    for (message in messages) {
        if (message != null) createMessage(message.target).setType(message.type).setPayload(message.payload).send().blockUntilDelivered()
    }
}
