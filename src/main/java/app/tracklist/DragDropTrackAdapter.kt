package app.tracklist

/** The queue sheets' track list adapter (its touchHelper drags rows) under the name its readers use. */
typealias DragDropTrackAdapter = TrackListAdapter
