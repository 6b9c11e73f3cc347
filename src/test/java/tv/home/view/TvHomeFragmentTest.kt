package tv.home.view

import backend.signIn
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.landing.PageAdapter
import backend.BackendApplication
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import com.galraro.data.user.model.LoginType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The TV home, opened by a signed-in user, shows the tiles of the stand-in's TV home carousel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class TvHomeFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun tvHomeShowsTheCarouselTiles() {
        app.signIn("demo", "demo")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TvHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.recyclerView
        val end = System.currentTimeMillis() + 5000
        while ((list.adapter as PageAdapter).pages.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1920, 1080)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        assertEquals(true, texts.containsAll(listOf("Low Tide", "The Harbour Trio")))
    }
}
