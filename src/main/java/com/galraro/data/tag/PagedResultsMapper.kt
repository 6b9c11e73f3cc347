/*
 * Works as an RxJava mapping step chosen by mode. Modes 0 through 9 all behave alike and return
 * the results list of a PagedResults. Any other mode, such as 10, casts the input to a list of
 * Profile instead. The companion keeps one shared instance for each mode from 0 to 10.
 */
package com.galraro.data.tag

import io.reactivex.functions.Function
import com.galraro.data.profile.model.Profile
import com.galraro.data.util.PagedResults

/**
 * Maps a [PagedResults] object to the value of its [PagedResults.results] field,
 * or marks a list of profiles as verified.
 * */
class PagedResultsMapper(val mode: Int) : Function<Any, Any> {

    override fun apply(data: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return if (mode in 0..9)
            (data as PagedResults<Any>).results
        else
            (data as List<Profile>).map { item ->
                item.apply {
                    // Changes each profile in place, so the new list holds the same objects.
                    isVerified = true
                }
            }
    }

    companion object {
        val pagedResultsFirst = PagedResultsMapper(0)
        val pagedResultsSecond = PagedResultsMapper(1)
        val pagedResultsThird = PagedResultsMapper(2)
        val pagedResultsFourth = PagedResultsMapper(3)
        val pagedResultsFifth = PagedResultsMapper(4)
        val pagedResultsSixth = PagedResultsMapper(5)
        val pagedResultsSeventh = PagedResultsMapper(6)
        val pagedResultsEighth = PagedResultsMapper(7)
        val pagedResultsNinth = PagedResultsMapper(8)
        val pagedResultsTenth = PagedResultsMapper(9)
        val profileVerifier = PagedResultsMapper(10)
    }
}
