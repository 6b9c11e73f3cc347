package app.ui.host

import android.os.Bundle
import android.view.ViewGroup
import app.binding.LabelRowBinding
import app.lifecycle.Presenter
import com.galraro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen on LifecycleActivity shows its layout and hands its lifecycle and back presses on. */
@RunWith(RobolectricTestRunner::class)
class LifecycleActivityTest {
  class LabelRowActivity : LifecycleActivity() {
    val calls = ArrayList<String>()
    lateinit var binding: LabelRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = LabelRowBinding.inflate(layoutInflater, null)
      setContentView(binding.root)
      components.add(LifecycleDelegate(object : Presenter {
        override fun onCreate(bundle: Bundle?) { calls.add("create") }
        override fun onResume() { calls.add("resume") }
        override fun onPause() { calls.add("pause") }
        override fun onDestroy() { calls.add("destroy") }
      }))
    }
  }

  @Test
  fun showsItsLayoutAndDrivesItsPresenter() {
    val controller = Robolectric.buildActivity(LabelRowActivity::class.java).setup()
    val activity = controller.get()

    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    assertSame(activity.binding.root, content.getChildAt(0))
    assertEquals(R.id.tvTitle, activity.binding.tvTitle.id)
    assertEquals(listOf("create", "resume"), activity.calls)

    // No component takes the back press, so it closes the screen.
    activity.onBackPressedDispatcher.onBackPressed()
    assertTrue(activity.isFinishing)

    controller.pause().stop().destroy()
    assertEquals(listOf("create", "resume", "pause", "destroy"), activity.calls)
  }
}
