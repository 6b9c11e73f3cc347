package app.bottomsheet

/** The play queue sheet's track callbacks (0 the product picker, 1 a queue move) under the name the sheet uses. */
typealias AlbumTrackHandler = TrackMoveHandler
