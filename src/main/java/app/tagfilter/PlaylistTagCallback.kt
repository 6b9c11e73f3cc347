/*
 * Stores one tag type's result for PublicPlaylistPresenter and calls reloadIfTagsLoaded. A failure
 * (any kind but 0) stores an empty list, so that type counts as loaded and the playlist request is
 * not held back.
 */
package app.tagfilter

import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType

internal class PlaylistTagCallback(
    private val presenter: PublicPlaylistPresenter,
    private val tagType: TagType,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(e: Any?): Any? {
        when (kind) {
            0 -> {
                val tags = e as List<Tag>
                presenter.tagSources[tagType] = null
                presenter.tagResults[tagType] = tags

                presenter.reloadIfTagsLoaded()
            }
            else ->{
                presenter.tagSources[tagType] = null
                presenter.tagResults[tagType] = emptyList()
                presenter.reloadIfTagsLoaded()
            }
        }
        return Unit
    }
}
