package app.sync2

import app.functional.ThrowingFunction
import app.realm.RealmTrackStore
import app.library.queries.ContentLoader
import app.helpers.singleFrom

/**
 * Loads the entries of a dated id list and merges them back by date;
 * the last kind loads tracks for a list of track ids.
 */
class DateRangeLoader(
    private val owner: ContentFeed,
    private val kind: Int,
) : ThrowingFunction {

    @Throws(Exception::class)
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                val addDateList = input as List<Pair<*, *>>
                // Each pair's first element must be a Number; it is read as the integer id, and
                // the whole pair list is kept to merge dates back in.
                val ids = addDateList.map { (it.first as Number).toInt() }
                // Ids are loaded through a TrackIdQuery and merged by date without a merge
                // function.
                // A downloaded album is kept under its album id: the releases are read by its primary
                // release's id, each dated as its album was downloaded.
                (owner.trackStore as RealmTrackStore).getAlbumsByIds(ids).flatMap { albums ->
                    val releaseDates = albums.map { album -> Pair(album.primaryRelease.id, addDateList.first { (it.first as Number).toInt() == album.id }.second) }
                    singleFrom(ContentLoader.Releases(ArrayList(releaseDates.map { it.first }))).map(DateFilterMapper(owner, releaseDates, 0))
                }
            }
            1 -> {
                val addDateList = input as List<Pair<*, *>>
                val ids = addDateList.map { (it.first as Number).toInt() }
                (owner.trackStore as RealmTrackStore).findByIds(ids)
                    .map(MultiStepHandler(14, owner, addDateList))
            }
            2 -> {
                val addDateList = input as List<Pair<*, *>>
                val ids = addDateList.map { (it.first as Number).toInt() }
                (owner.trackStore as RealmTrackStore).findCollectionsByIds(ids)
                    .map(DateFilterMapper(owner, addDateList, 1))
            }
            else -> {
                // The last kind takes plain track ids rather than dated pairs.
                val trackIds = input as List<*>
                (owner.trackStore as RealmTrackStore).getTracks(trackIds)
            }
        }
    }
}
