package app.sync2

import com.galraro.data.page.PageCache
import com.galraro.data.page.model.Content
import com.galraro.data.user.model.User

/** The page dependencies under the name the session page flow (RepositoryContainer.sessionFlow, MultiStepHandler 7) reads them by. */
typealias UserLookup = PageAuthDependencies

/** The page service of [UserLookup]. */
val PageAuthDependencies.userService: PageCache get() = pageCache

/** A content page by its key (PageCache.fetchPageByKey). */
fun PageCache.fetch(key: String): io.reactivex.Single<Content> = fetchPageByKey(key)

/** The loaded page handed on with the user it was loaded for. */
class UserLookupMapper(private val user: User, @Suppress("unused") private val lookup: UserLookup) :
    io.reactivex.functions.Function<Content, Pair<Content, User>> {
    override fun apply(content: Content): Pair<Content, User> = Pair(content, user)
}
