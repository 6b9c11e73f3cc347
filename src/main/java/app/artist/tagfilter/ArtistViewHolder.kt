package app.artist.tagfilter

/** An artist row's holder as ClickActionLambda kind 19 reads it; no screen in this tree implements it. */
interface ArtistViewHolder {
    val layoutPosition: Int
}
