package app.player.callbacks

/** The collapsed player's track carousel adapter, under the name its scroll and update callbacks use. */
typealias TrackInfoAdapter = TrackCarouselAdapter
