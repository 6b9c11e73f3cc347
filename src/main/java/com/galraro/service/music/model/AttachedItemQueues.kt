package com.galraro.service.music.model

/**
 * What the server attached to one track of the queue (adverts, stakkars, identifiers), played one
 * by one before that track.
 */
open class AttachedItemQueue(items: List<*>, val attachedTrackId: Int) {
    private val pending = items.toMutableList()

    fun hasNext(): Boolean = pending.isNotEmpty()

    /** The next item to play, taken off the queue; null when none is left. */
    fun next(): Any? = if (pending.isEmpty()) null else pending.removeAt(0)
}

class AdQueue(ads: List<*>, attachedTrackId: Int) : AttachedItemQueue(ads, attachedTrackId)

class StakkarQueue(stakkars: List<*>, attachedTrackId: Int) : AttachedItemQueue(stakkars, attachedTrackId)

class IdentifierQueue(identifiers: List<*>, attachedTrackId: Int) : AttachedItemQueue(identifiers, attachedTrackId)
