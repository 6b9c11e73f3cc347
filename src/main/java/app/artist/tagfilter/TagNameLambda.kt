package app.artist.tagfilter

import com.galraro.data.tag.model.Tag

/** A tag's name: the selector SortComparator's collator branch compares tags by. */
class TagNameLambda : (Any?) -> String {
    override fun invoke(tag: Any?): String = (tag as Tag).name
}
