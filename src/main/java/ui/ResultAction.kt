/*
 * Fills a product options sheet from one search result. Each branch casts the result to the
 * search-result type of its kind, then sets the sheet's item type and id, so a result whose type
 * does not match its kind throws before the id is set.
 */
package ui

import app.bottomsheet.BottomSheetProductPicker
import app.model.ItemType
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.ArtistSearchResult
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.EpisodeSearchResult
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.search.model.ProfileSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.TrackSearchResult

/**
 * Sets up the options sheet of one search result: the item type of the result's kind and its id,
 * from which the sheet loads the product. 10 artist, 11 album, 12 song, 13 video, 14 profile,
 * 15 podcast, 16 episode, 17 audiobook, 18 station.
 */
class ResultAction(val result: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // The argument must be the sheet. Any other value, or null, throws before a field is set.
        val sheet = arg as BottomSheetProductPicker
        when (kind) {
            10 -> {
                sheet.itemType = ItemType.ARTIST
                sheet.id = (result as ArtistSearchResult).id
            }
            11 -> {
                sheet.itemType = ItemType.ALBUM
                sheet.id = (result as AlbumSearchResult).id
            }
            12 -> {
                sheet.itemType = ItemType.SONG
                sheet.id = (result as TrackSearchResult).id
            }
            // Videos arrive as track results, so kind 13 reads the same type as kind 12 and
            // differs only in the item type.
            13 -> {
                sheet.itemType = ItemType.VIDEO
                sheet.id = (result as TrackSearchResult).id
            }
            14 -> {
                sheet.itemType = ItemType.PROFILE
                sheet.id = (result as ProfileSearchResult).id
            }
            15 -> {
                sheet.itemType = ItemType.PODCAST
                sheet.id = (result as PodcastSearchResult).id
            }
            16 -> {
                sheet.itemType = ItemType.EPISODE
                sheet.id = (result as EpisodeSearchResult).id
            }
            17 -> {
                sheet.itemType = ItemType.AUDIOBOOK
                sheet.id = (result as AudiobookSearchResult).id
            }
            else -> {
                sheet.itemType = ItemType.MIX
                sheet.id = (result as StationSearchResult).id
            }
        }
        // The sheet is changed in place, and the returned value carries nothing.
        return Unit
    }
}
