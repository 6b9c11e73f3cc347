package player

/** The track loader whose ad setting ArtistNavigation's track-extras branch reads; no screen in this tree implements it. */
interface TrackLoader {
    val settings: Settings

    interface Settings {
        val adsEnabled: Boolean
    }
}
