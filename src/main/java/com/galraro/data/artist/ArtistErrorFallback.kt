package com.galraro.data.artist

class ArtistErrorFallback(private val repository: ArtistRepository, private val artistId: Int) : io.reactivex.functions.Function<Throwable, Any> {
    // On error, loads the artist from its profile instead
    override fun apply(throwable: Throwable): Any {
        // The error itself is ignored; the profile is fetched, mapped to an Artist, then cached
        // through ArtistListMapper type 0.
        return ad.j(repository.artistPlayService
                .getArtistProfile(artistId)
                .map(ArtistProfileMapper(repository)),
                ArtistListMapper(repository, 0), 0)
    }
}
