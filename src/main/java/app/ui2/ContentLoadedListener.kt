package app.ui2

import com.galraro.data.page.model.Content

/** Told when a content page has been laid out from its [Content]. */
fun interface ContentLoadedListener {
    fun onContentLoaded(content: Content)
}
