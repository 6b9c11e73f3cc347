/*
 * Searches backward from a position for the nearest index whose item is not layout-only, and
 * returns null when none is left. One helper reads types from a list. The other reads them from an
 * index-keyed map, where paragraphs also stop the search when it starts from the first visible
 * item.
 */
package app.helpers

import com.galraro.data.page.model.Content

object ContentIndexUtils {

    // Walks backwards from the item before startIndex, skipping layout-only items
    @JvmStatic
    fun findPreviousContentIndex(startIndex: Int, contentList: List<Content.Item?>): Int? {
        var index: Int = startIndex - 1
        while (true) {
            if (index < 0) {
                break
            }
            // A null item throws here, and startIndex may be at most the list size. Example: types
            // [TRACK, SPACING, PARAGRAPH] with startIndex 3 skip indexes 2 and 1 and return 0.
            val type = contentList[index]!!.type
            if (type == Content.Item.Type.SPACING || type == Content.Item.Type.SEPARATOR || type == Content.Item.Type.PARAGRAPH) {
                index--
            } else {
                break
            }
        }
        return if (index >= 0) index else null
    }

    @JvmStatic
    fun findPreviousContentIndexInMap(linkedHashMap: Map<Int, Content.Item.Type?>, startIndex: Int, isFirstVisibleItem: Boolean): Int? {
        var index: Int = startIndex - 1
        while (true) {
            if (index < 0) {
                break
            }
            // A missing key yields a null type, which stops the walk and returns that index.
            val type = linkedHashMap[index]
            // With isFirstVisibleItem true, a paragraph counts as content and ends the search.
            if (type == Content.Item.Type.SPACING || type == Content.Item.Type.SEPARATOR || (!isFirstVisibleItem && type == Content.Item.Type.PARAGRAPH)) {
                index--
            } else {
                break
            }
        }
        return if (index >= 0) index else null
    }
}
