package com.galraro.data.tag

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.Function
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.galraro.data.util.PagedResults

/**
 * Accumulates pages in a paged result and persists the accumulated results to preferences.
 * */
class PagedResultAccumulator(private val items: MutableList<Any>,
        private val limit: Int, private val repository: TagRepository, private val tagType: TagType,
        private val useScheduler: Boolean, private val nextPage: Int) :
        Function<Any, Single<*>> {

    override fun apply(results: Any): Single<*> {
        results as PagedResults<Any>
        // The shared list grows with every page, so every recursive call must pass this same list.
        items.addAll(results.results)

        // A page shorter than the limit is treated as the last one, so a full final page costs one
        // extra request that comes back short or empty.
        return if (results.results.size < limit) {
            // Last page reached, cache the accumulated items and pass them on.

            repository.preferences.putEncrypted(tagType.value, Gson().toJson(items))
            // The whole list is cached under the tag type's key before it is emitted.
            Single.just(items)
        } else
            repository.getTagsOfType(tagType, useScheduler, nextPage + limit, limit, items as List<Tag>)
    }
}
