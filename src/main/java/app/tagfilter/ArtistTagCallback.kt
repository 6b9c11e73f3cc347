/*
 * Stores one tag type's result for ArtistBySetTagPresenter and then calls reloadIfTagsLoaded. On
 * failure (any kind but 0) it stores an empty list, so that type still counts as loaded and never
 * blocks the artist request.
 */
package app.tagfilter

import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType

internal class ArtistTagCallback(
    private val presenter: ArtistBySetTagPresenter,
    private val tagType: TagType,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(developer: Any?): Any? {
        when (kind) {
            0 -> {
                val tags = developer as List<Tag>
                presenter.tagSources[tagType] = null
                presenter.tagResults[tagType] = tags

                presenter.reloadIfTagsLoaded()
            }
            else -> {
                presenter.tagSources[tagType] = null

                presenter.tagResults[tagType] = emptyList()
                presenter.reloadIfTagsLoaded()

            }
        }
        return Unit
    }
}
