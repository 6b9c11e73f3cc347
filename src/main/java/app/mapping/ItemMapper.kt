package app.mapping

import com.galraro.data.user.model.ContentLanguage

/** R8-merged list-item transforms; kind 2 gives a content language's code (UserHeaderInterceptor's ContentLanguage header). */
class ItemMapper(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = (item as ContentLanguage).code
}
