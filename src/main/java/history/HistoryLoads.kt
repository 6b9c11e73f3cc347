package history

import g8.AnalyticsContext

/** The product play history kept in this local store (see [HistoryQueries.recentProducts]). */
fun AnalyticsContext.loadHistory() = HistoryQueries.recentProducts(this)

/** The track play history kept in this local store (see [HistoryQueries.recentTracks]). */
fun AnalyticsContext.loadTrackHistory() = HistoryQueries.recentTracks(this)
