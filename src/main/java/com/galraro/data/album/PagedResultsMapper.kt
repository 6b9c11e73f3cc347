/*
 * Maps paged responses to the part a caller needs: the type fixed at construction picks the item
 * list, the total count, or a favourite flag from a context response. The companion holds one
 * shared instance per type, reused by the repository's map calls.
 */
package com.galraro.data.album

import com.galraro.data.album.model.response.AlbumContext
import com.galraro.data.util.PagedResults

class PagedResultsMapper(private val type:Int) :io.reactivex.functions.Function<Any, Any>{
    override fun apply(t: Any): Any {
        when(type){
            0-> {
                val results = t as PagedResults<*>
                return results.results
            }
            1->{
                val results = t as PagedResults<*>
                // The album count query asks for page 1 of size 1, so only this total matters.
                return results.total
            }
            2->{
                val results = t as PagedResults<*>
                return results.results
            }
            3->{
                val results = t as PagedResults<*>
                return results.results
            }
            4->{
                val results = t as PagedResults<*>
                return results.results
            }
            else->{
                // Every type above 4 lands here, so the input must be an AlbumContext, not a page.
                val results = t as AlbumContext
                return results.isFavourited
            }
        }
    }

    companion object {

        @JvmField
        val resultsMapper : PagedResultsMapper = PagedResultsMapper(0)

        @JvmField
        val totalMapper : PagedResultsMapper = PagedResultsMapper(1)

        @JvmField
        val pageMapper : PagedResultsMapper = PagedResultsMapper(2)

        @JvmField
        val trackMapper: PagedResultsMapper = PagedResultsMapper(3)

        @JvmField
        val albumMapper: PagedResultsMapper = PagedResultsMapper(4)

        @JvmField
        val favouritedMapper: PagedResultsMapper = PagedResultsMapper(5)
    }
}
