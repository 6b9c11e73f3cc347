package interactors

import com.galraro.data.tag.model.Tag
import io.reactivex.functions.Function

/** Stateless steps on tag lists. */
object TagLambdas {

    /** The tags in alphabetical order of their name (the advanced search's genre list). */
    @JvmField
    val transformer: Function<List<Tag>, List<Tag>> = Function { tags -> tags.sortedBy { it.name.lowercase() } }
}
