package app.player.callbacks

/** What a tap on a carousel row runs (the track carousels' item action). */
typealias CarouselCallbacks = () -> Any?
