/*
 * Enum of mapping functions for .map calls on API responses: five constants cast the input to
 * PagedResults and return its results, or its total in the case of TOTAL_COUNT, while
 * IS_FAVOURITED reads the flag from AudiobookContext; input of any other type throws
 * ClassCastException.
 */
package com.galraro.data.audiobook

import io.reactivex.functions.Function
import com.galraro.data.audiobook.model.response.AudiobookContext
import com.galraro.data.util.PagedResults

enum class AudiobookResultSelector : Function<Any, Any?> {
    /**
     * OUTPUT_RESULTS, PAGED_RESULTS, PAGED_RESULTS_LIST and SEARCH_RESULTS behave identically and
     * differ only in name.
     */
    OUTPUT_RESULTS {
        override fun apply(input: Any): Any? {
            return (input as PagedResults<*>).results
        }
    },
    PAGED_RESULTS {
        override fun apply(input: Any): Any? {
            return (input as PagedResults<*>).results
        }
    },
    PAGED_RESULTS_LIST {
        override fun apply(input: Any): Any? {
            return (input as PagedResults<*>).results
        }
    },
    TOTAL_COUNT {
        override fun apply(input: Any): Any? {
            return (input as PagedResults<*>).total
        }
    },
    SEARCH_RESULTS {
        override fun apply(input: Any): Any? {
            return (input as PagedResults<*>).results
        }
    },
    IS_FAVOURITED {
        override fun apply(input: Any): Any? {
            return (input as AudiobookContext).isFavourited
        }
    }
}
