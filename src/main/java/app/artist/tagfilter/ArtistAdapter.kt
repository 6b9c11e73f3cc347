package app.artist.tagfilter

/** An artist list adapter (a header row first) as ClickActionLambda kind 19 reads it; no screen in this tree implements it. */
interface ArtistAdapter {
    val profiles: List<*>
}
