/*
 * Turns a tapped shelf item into navigation. The argument is cast to Product and then, depending
 * on opId, to Artist (0) or to Station (any other value). The matching screen is then started from
 * the context of the presenter's router.
 */
package app.likes.ui

import com.galraro.data.artist.model.Artist
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.station.view.StationActivity
import app.helpers.ViewUtils
import app.intent.ArtistAction
import app.intent.StationAction

class ProductNavigator(private val view: StationOverviewView, private val opId: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // A non-Product argument throws ClassCastException here, before opId is even checked.
        it as Product
        when (opId) {
            0 -> {
                val presenter = view.presenter
                val artist = it as Artist
                val router = presenter.router
                // The router's config flag picks which of the two artist screens opens; both
                // receive the same ArtistAction.
                val activityClass = if (router.config.useHpArtistPage) HPArtistActivity::class else ArtistActivity::class
                ViewUtils.startActivity(router.context, activityClass, ArtistAction(artist, 8), 2)
                return Unit
            }
            else -> {
                val presenter = view.presenter
                val station = it as Station
                val router = presenter.router
                ViewUtils.startActivity(router.context, StationActivity::class, StationAction(station, 8), 2)
                return Unit
            }
        }
    }
}
