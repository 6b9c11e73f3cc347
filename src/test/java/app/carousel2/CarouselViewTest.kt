/*
 * Two tests of a carousel whose banner slots the ad network leaves unfilled. The first runs
 * against BackendApplication's local server: a registered device user opens a carousel keyed
 * "offers", and the test pumps the main looper and lays the view out 1080 wide until the adapter
 * holds one page or five seconds pass. It then expects only page 12 to remain and one child to be
 * laid out. The second builds a PageAdapter directly with one album page and two banner pages, and
 * fails both slots through CarouselAdListener.
 */
package app.carousel2

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import app.device.info.DeviceInfo
import app.landing.CarouselAdListener
import app.landing.PageAdapter
import app.landing.PlaylistRowViewHolder
import backend.BackendApplication
import backend.connectNetwork
import com.galraro.application.TunedApplication
import com.galraro.data.page.model.Page
import com.galraro.data.user.UserRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A carousel's banner slot: the ad network has no ad to fill it, so the slot goes and the other pages stay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class CarouselViewTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun unfilledBannerSlotLeavesTheOtherPages() {
        app.connectNetwork()
        val users = (app as TunedApplication).applicationComponent.userRepository as UserRepository
        users.updateUser(users.registerDevice(DeviceInfo(app).getDevice()).blockingGet())

        // A content page with a carousel key builds its carousel so (ContentView.renderContent).
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val carousel = CarouselView(host, builder = { it.carouselKey = "offers" })
        host.setContentView(carousel)
        carousel.dispatchCreate(null)
        carousel.dispatchResume()
        val recycler = carousel.binding.fourthView as RecyclerView
        val adapter = recycler.adapter as PageAdapter
        // The loop waits up to five seconds of wall time because the pages arrive asynchronously.
        // Each round measures and lays the carousel out so the recycler binds its rows, and the
        // loop breaks as soon as only one item is left.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            carousel.layout(0, 0, 1080, carousel.measuredHeight)
            if (adapter.itemCount == 1) break
            Thread.sleep(20)
        }
        assertEquals(listOf(12), adapter.pages.map { it!!.itemId })
        // A last idle lets the recycler apply the removal before its children are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, recycler.childCount)
    }

    /** Two banner slots bound before either ad fails: each failure takes its own slot, whatever went before it. */
    @Test
    fun twoUnfilledBannerSlotsBothGo() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val images = (app as TunedApplication).createFactory().appComponent.thumborImageManager
        val adapter = PageAdapter(host, images, itemWidth = 300, itemHeight = 200, spacing = 16, layoutMode = 0, showAds = false, onClickListener = {})
        // A null ad builds an album page with the given id; any ad string builds an advert page,
        // here with id 0.
        fun page(id: Int, ad: String?) = Page(if (ad == null) "Album" else "Advert", id, emptyList(), emptyList(), emptyList(), null, ad, true)
        adapter.setItems(listOf(page(12, null), page(0, "carousel-banner"), page(0, "carousel-banner")))
        val binding = (adapter.onCreateViewHolder(FrameLayout(host), 0) as PlaylistRowViewHolder).binding
        // Both listeners are created before either one fails, for positions 1 and 2. Once the
        // first failure takes its slot, the second must still remove its own slot rather than
        // whatever now sits at position 2.
        listOf(1, 2).map { CarouselAdListener(adapter, it, binding) }.forEach { it.onAdFailedToLoad(null) }
        assertEquals(listOf(12), adapter.pages.map { it!!.itemId })
    }
}
