package interactors

import app.helpers.ViewUtils
import app.search.handlers.AdvancedSongSearchPresenter
import com.galraro.data.tag.model.Tag
import io.reactivex.functions.Function

/**
 * Maps a loaded tag list for a screen; [kind] 29: the advanced song search's genres as the names
 * the genre picker lists (the tag's display name in the screen's language, else its name).
 */
class GenreMapLambda(private val presenter: AdvancedSongSearchPresenter, private val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        29 -> (value as List<*>).map {
            val tag = it as Tag
            ViewUtils.localise(presenter.view, tag.displayName) ?: tag.name
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
