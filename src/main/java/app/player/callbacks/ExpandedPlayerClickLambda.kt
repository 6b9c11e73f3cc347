package app.player.callbacks

/** The panel tabs' click action, under the name the metadata callback builds it by. */
typealias ExpandedPlayerClickLambda = playerview.ExpandedPlayerArtAction
