package app.landing

import com.galraro.data.track.model.Track
import com.galraro.presentation.productlist.view.ProductListActivity

/**
 * A track's favourite flag changed from a picker sheet on the product list screen (SheetAction 1):
 * handled as the screen's own pickers hand it on (ProductToggleHandler), so a track taken out of
 * the collection leaves the list.
 */
fun ProductListActivity.onTrackToggled(track: Track, inCollection: Boolean) = handleToggle(track, inCollection)
