/*
 * A Provider that builds a new presenter on every get, taking its dependency from the wrapped
 * provider and casting it to the type that presenter takes.
 */
package app.login

import app.artist.presenter.ArtistSelectionPresenter
import app.profile.DeleteAccountPresenter
import app.sync2.ArtistHolder
import app.sync2.GatewayHolder
import app.sync2.ServiceHolder
import app.sync2.UserTagHolder as TagFilterHolder
import app.sync2.UserHolder
import app.tagfilter.PublicPlaylistPresenter as FilterPresenter
import javax.inject.Provider
import reward.offline.RewardOfflinePresenter

// kind selects which presenter is built from the provided facade
class PresenterFactory(
    private val source: Provider<*>,
    private val kind: Int
) : Provider<Any?> {

    override fun get(): Any? {
        return when (kind) {
            // Each branch casts the source's value, so the source must supply the holder type that
            // matches kind, or get throws.
            0 -> ResetPasswordPresenter(source.get() as GatewayHolder)
            1 -> DeleteAccountPresenter(source.get() as UserHolder)
            2 -> FilterPresenter(source.get() as TagFilterHolder)
            3 -> ArtistSelectionPresenter(source.get() as ArtistHolder)
            else -> RewardOfflinePresenter(source.get() as ServiceHolder)
        }
    }
}
