/*
 * Holds one live show search hit; parentId may be null, and enable is the only field that can
 * change after construction.
 */
package com.galraro.data.search.model

import com.galraro.data.util.LocalisedString

data class LiveShowSearchResult(
        val guid: String,
        val parentId: String?,
        val name: List<LocalisedString>,
        val image: List<LocalisedString>,
        val score: Float,
        val rights: String,
        val isExplicit: Boolean,
        var enable: Boolean = true
) : SearchResult
