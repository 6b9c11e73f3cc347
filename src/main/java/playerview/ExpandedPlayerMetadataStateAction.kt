package playerview

/** The metadata callback (panels and tabs for a track, or the artist/host/author page for an id), under the name the expanded view builds it by. */
typealias ExpandedPlayerMetadataStateAction = app.player.callbacks.ExpandedPlayerMetadataAction
