package com.galraro.data.track.model

/**
 * A single row of lyrics.
 *
 * @param type        The type for the lyrics entry.
 * @param startTime   The start time for this row.
 * @param content     The content to show.
 * @param chordMap    The chords for this lyrics row.
 */
data class LyricRow(

	/**
     * The type of the row's [content].
     */
    var type: LyricContentType,

	/**
     * The start time of this row.
     */
    var startTime: Long = 0L,

	/**
     * The content of the lyrics row.
     */
    var content: String,

	/**
     * Chord names of this row, keyed by their position.
     */
	var chordMap: Map<Int, String> = emptyMap()
)
