package com.galraro.service.music.model

import com.galraro.data.product.model.TrackProduct
import com.galraro.data.track.model.Track

/**
 * The music player's queue: the tracks in display order, a play order that shuffle rearranges, the
 * position in the play order and the repeat mode (0 off, 1 one, 2 all, as PlaybackStateCompat).
 */
open class TrackQueue(tracks: List<TrackProduct>) {

    val tracks: MutableList<TrackProduct> = tracks.toMutableList()
    private var playOrder: MutableList<Int> = tracks.indices.toMutableList()
    var currentIndex: Int = 0
    var repeatMode: Int = 0
    var shuffleMode: Boolean = false
        private set
    var queueType: TrackQueueType = TrackQueueType.TRACK

    val queueInPlayOrder: List<TrackProduct>
        get() = playOrder.map { tracks[it] }

    /** Index in [tracks] of the current item. */
    val indexInDisplayOrder: Int
        get() = playOrder.getOrElse(currentIndex) { -1 }

    open fun current(): TrackProduct? = playOrder.getOrNull(currentIndex)?.let { tracks[it] }

    fun hasNext(): Boolean = repeatMode == 2 && tracks.isNotEmpty() || currentIndex < playOrder.size - 1

    fun hasPrevious(): Boolean = repeatMode == 2 && tracks.isNotEmpty() || currentIndex > 0

    fun peekNext(): TrackProduct? = when {
        currentIndex < playOrder.size - 1 -> tracks[playOrder[currentIndex + 1]]
        repeatMode == 2 -> playOrder.firstOrNull()?.let { tracks[it] }
        else -> null
    }

    /** Moves on one item; at the end it wraps round only with repeat all, else stays and returns null. */
    fun next(): TrackProduct? {
        if (!hasNext()) return null
        currentIndex = (currentIndex + 1) % playOrder.size
        return current()
    }

    fun previous(): TrackProduct? {
        if (!hasPrevious()) return null
        currentIndex = (currentIndex - 1 + playOrder.size) % playOrder.size
        return current()
    }

    /** Makes the track at [index] of the display order current. */
    fun setCurrentIndexInDisplayOrder(index: Int) {
        currentIndex = playOrder.indexOf(index).coerceAtLeast(0)
    }

    /** Shuffles every item but the current one, which stays first. */
    fun enableShuffle() {
        val current = playOrder.getOrNull(currentIndex)
        val rest = tracks.indices.filter { it != current }.shuffled()
        playOrder = (listOfNotNull(current) + rest).toMutableList()
        currentIndex = 0
        shuffleMode = true
    }

    /** Shuffles with the item at [startIndex] of the display order kept first. */
    fun enableShuffle(startIndex: Int) {
        setCurrentIndexInDisplayOrder(startIndex)
        enableShuffle()
    }

    fun disableShuffle() {
        val current = playOrder.getOrNull(currentIndex)
        playOrder = tracks.indices.toMutableList()
        currentIndex = current ?: 0
        shuffleMode = false
    }

    /** Puts [items] right after the current item in both orders. */
    fun addToNext(items: List<TrackProduct>) {
        val at = indexInDisplayOrder + 1
        tracks.addAll(at, items)
        playOrder = playOrder.map { if (it >= at) it + items.size else it }.toMutableList()
        playOrder.addAll(currentIndex + 1, items.indices.map { at + it })
    }

    val isEmpty: Boolean get() = tracks.isEmpty()

    /**
     * Whether the queue runs short: the items left after the current one, with [offset] more
     * already fetched for it, are no more than [threshold].
     */
    fun requireMoreTracks(threshold: Int, offset: Int): Boolean =
        playOrder.size - 1 - currentIndex + offset <= threshold

    /** The play order as indexes into [tracks] (shuffled or not). */
    fun getShuffleIndexes(): List<Int> = playOrder.toList()

    /** Whether the mixing engine can take the queue: music tracks only, no episodes, chapters or videos. */
    fun canDranera(): Boolean = tracks.isNotEmpty() && tracks.all { it is Track && !it.isVideo }

    /** Takes out the item at play-order [index]; an item before the current one moves the index back with it. */
    fun remove(index: Int) {
        val displayIndex = playOrder.getOrNull(index) ?: return
        tracks.removeAt(displayIndex)
        playOrder.removeAt(index)
        playOrder = playOrder.map { if (it > displayIndex) it - 1 else it }.toMutableList()
        if (index < currentIndex) currentIndex--
    }

    /** Takes out the item at display index [index], as the queue sheet lists it. */
    fun removeInDisplayOrder(index: Int) = remove(playOrder.indexOf(index))

    /** Moves the item at display index [from] to [to]; the play order keeps pointing at the same items. */
    fun move(from: Int, to: Int) {
        if (from == to || from !in tracks.indices || to !in tracks.indices) return
        tracks.add(to, tracks.removeAt(from))
        playOrder = playOrder.map {
            when {
                it == from -> to
                from < to && it in from + 1..to -> it - 1
                to < from && it in to until from -> it + 1
                else -> it
            }
        }.toMutableList()
    }

    fun addAll(items: List<TrackProduct>) {
        val start = tracks.size
        tracks.addAll(items)
        playOrder.addAll(items.indices.map { start + it })
    }

    companion object {
        /** What a queue was made from; kept with a saved queue. */
        enum class TrackQueueType { TRACK, STATION, PODCAST, AUDIOBOOK }
    }
}
