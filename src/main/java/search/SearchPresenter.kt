package search

import app.session.TokenPresenter
import app.sync2.UserAuthHolder
import javax.inject.Provider

/**
 * The screen graph's presenter factory over one dependency holder; kind picks the presenter: 14 the
 * device sign-in presenter on the user and auth holder.
 */
class SearchPresenter(@JvmField val source: Provider<*>, @JvmField val kind: Int) : Provider<Any?> {
    override fun get(): Any? = when (kind) {
        14 -> TokenPresenter(source.get() as UserAuthHolder)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
