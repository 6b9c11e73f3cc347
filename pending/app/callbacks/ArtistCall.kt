package app.callbacks

/** The step function the sign-up names here is [calls.ArtistCall]. */
typealias ArtistCall = calls.ArtistCall
