package app.network

/** The order an artist's releases and songs come in; type is the API's sortType value. */
enum class ArtistReleaseType(val type: String) {
    POPULARITY("popularity"), NEW_RELEASE("newrelease"), OLD_RELEASE("oldrelease")
}
