package app.artist.presenter

import app.analytics.AnalyticsTracker
import com.galraro.data.util.LocalisedString

/*
 * The artist presenters hand the artist's translations where AnalyticsTracker's follow events take
 * a list of strings: the event carries their values. (An overload inside AnalyticsTracker would
 * clash with the List<String> one on the JVM.)
 */
fun AnalyticsTracker.trackArtistFollow(artistId: Int, artistName: String, genres: List<LocalisedString>?) =
    trackArtistFollow(artistId, artistName, genres?.mapNotNull { it.value })

fun AnalyticsTracker.trackArtistUnfollow(artistId: Int, artistName: String, genres: List<LocalisedString>?) =
    trackArtistUnfollow(artistId, artistName, genres?.mapNotNull { it.value })
