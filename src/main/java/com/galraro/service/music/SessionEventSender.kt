package com.galraro.service.music

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat

/**
 * Sends the media session's clients a one-off event, extras first and then the event's name; the
 * player screens show the matching message or dialog (skip limit used, no right to play, ...).
 */
class SessionEventSender(private val session: MediaSessionCompat) {
    fun send(extras: Bundle?, event: String) = session.sendSessionEvent(event, extras)

    // The same send under the names the queue handlers and controllers use.
    fun post(extras: Bundle?, event: String) = send(extras, event)

    fun dispatch(extras: Bundle?, event: String) = send(extras, event)
}
