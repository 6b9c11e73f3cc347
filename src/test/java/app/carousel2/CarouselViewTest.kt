package app.carousel2

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.info.DeviceInfo
import app.landing.PageAdapter
import backend.BackendApplication
import backend.connectNetwork
import com.galraro.application.TunedApplication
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
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            carousel.layout(0, 0, 1080, carousel.measuredHeight)
            if (adapter.itemCount == 1) break
            Thread.sleep(20)
        }
        assertEquals(listOf(12), adapter.pages.map { it!!.itemId })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, recycler.childCount)
    }
}
