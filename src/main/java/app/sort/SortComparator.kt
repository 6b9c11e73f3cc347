/*
 * Compares two values in one of two modes fixed by the constructor that was used. Kind 0 maps each
 * value through a selector function and compares the mapped results with the given comparator.
 * Kind 1 maps each value through a TagNameLambda and compares the results with a Collator. The
 * selector is stored untyped, and compare casts it back according to kind.
 */
package app.sort

import app.artist.tagfilter.TagNameLambda
import java.text.Collator
import java.util.Comparator

/* ---------------- SortComparator ---------------- */

class SortComparator : Comparator<Any?> {
    private val kind: Int
    private val comparator: Comparator<Any?>
    private val selector: Function<*>

    constructor(collator: Collator, tagNameLambda: TagNameLambda) {
        kind=1
        comparator = collator
        selector = tagNameLambda
    }

    constructor(
        comparator: Comparator<Any?>,
        block: (Any?) -> Any?
    ) {
        kind=0
        this.comparator = comparator
        selector = block
    }



    override fun compare(p1: Any?, p2: Any?): Int = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val block = selector as ((Any?) -> Any?)
            comparator.compare(block(p1), block(p2))

        }
        else -> {
            val tagNameLambda = selector as TagNameLambda
            (comparator as Collator).compare(tagNameLambda.invoke(p1), tagNameLambda.invoke(p2))
        }
    }
}
