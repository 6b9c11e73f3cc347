/*
 * Runs the onboarding tour. It picks a short list of page keys and turns each into a StatusView
 * page whose arguments carry an image, an end flag and the incoming ad reward. The pages are shown
 * in a ViewPager2 tied to a pager indicator, a tab row and a page-change listener. Whether the
 * launching intent holds an "ad_reward" extra decides both the page set and which buttons show.
 * Injection has to finish before the translations, image store and config are read, and every
 * finish of the screen logs a tour-completed event.
 */
package com.galraro.presentation.tour.view

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import extensions.addBackCallback
import extensions.setActivityResult
import app.ui.host.LifecycleActivity
import app.ui.host.TabPagerLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import app.binding.TourBinding
import app.helpers.navigationBarHeight
import app.helpers.statusBarHeight
import app.helpers.invisible
import extensions.setStatusBarColor
import app.helpers.setVisible
import app.helpers.onClick
import extensions.viewBinding
import app.imagecache.AppImageStore
import app.ui2.Page as Page2
import app.ui2.ViewPagerAdapter
import app.reward.offline.AdReward
import app.galsalin.AppConfig
import app.tour.ui.StatusView
import app.tour.ui.TourPageChangeListener
import app.analytics.AnalyticsTracker
import java.io.Serializable
import javax.inject.Inject

class TourActivity : LifecycleActivity() {

  @Inject lateinit var translations: TranslationTextResolver
  @Inject lateinit var appImages: AppImageStore
  @Inject lateinit var analytics: AnalyticsTracker
  @Inject lateinit var config: AppConfig

  val binding: TourBinding by viewBinding { TourBinding.inflate(layoutInflater) }
  /**
   * Set once in onCreate from the intent, before the pages and buttons are chosen, since both
   * branch on it.
   */
  var hasAdReward = false
  /**
   * Whether the tour shows its dots row (binding.llDots with its skip text) rather than the pager
   * indicator; the page listener (TourPageChangeListener) reads it. This layout uses the indicator.
   */
  @JvmField
  var showDots = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // Only the left and right system-bar insets become padding; the top and bottom are handled
    // below by adding the status and navigation bar heights to individual margins.
    ViewCompat.setOnApplyWindowInsetsListener(binding.frameContainer) { view, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.setPadding(systemBars.left, 0, systemBars.right, 0)
      insets
    }
    window.setStatusBarColor()
    (applicationContext as TunedApplication).createFactory().inject(this)
    // The three bottom controls are lifted by the navigation bar height on top of their layout
    // margins, so a margin of 16 with a bar of 48 ends at 64.
    binding.pagerIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      bottomMargin += navigationBarHeight()
    }
    binding.btnGetStarted.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      bottomMargin += navigationBarHeight()
    }
    binding.btnNext.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      bottomMargin += navigationBarHeight()
    }
    binding.btnSkip.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      // Unlike the bottom controls, the skip button's top margin is replaced by the status bar
      // height rather than added to.
      topMargin = statusBarHeight()
    }
    // Uses the injected resolver, so it must come after the inject call above; a null translation
    // leaves the layout's own text in place.
    translations.translate(this, "tour_skip")?.let {
      binding.btnSkip.text = it
    }
    // On API 33 and up the typed lookup is used; below it the deprecated lookup with a safe cast
    // turns a missing or wrongly typed extra into null, which counts as no reward.
    val adReward = if (Build.VERSION.SDK_INT >= 33) {
      intent.getSerializableExtra("ad_reward", AdReward::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getSerializableExtra("ad_reward") as? AdReward
    }
    hasAdReward = adReward != null
    // Configure cards to be shown
    val adapter = ViewPagerAdapter(this, false)
    val cardsToShow = arrayListOf<Page2>()
    // A reward gives three reward pages; otherwise there are four tour pages, and disableMessenger
    // drops tour_4 to leave three. The remove does nothing on the reward list.
    val pages = if (hasAdReward) {
      arrayListOf("reward_tour_1", "reward_tour_2", "reward_tour_3")
    } else {
      arrayListOf("tour_1", "tour_2", "tour_3", "tour_4")
    }
    if (config.disableMessenger) pages.remove("tour_4")
    pages.forEachIndexed { index, page ->
      val bundle = Bundle()
      // Only the last index is flagged: with three pages, index 2 gets true and indexes 0 and 1
      // get false.
      bundle.putBoolean("is_end", index == pages.size - 1)
      bundle.putString("image_url", appImages.getImage(this, page))
      // Each page bundle gets the same extra again, or null when the intent has none.
      val pageAdReward = if (Build.VERSION.SDK_INT >= 33) {
        intent.getSerializableExtra("ad_reward", Serializable::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra("ad_reward") as? Serializable
      }
      bundle.putSerializable("ad_reward", pageAdReward)
      cardsToShow.add(
        Page2("", StatusView::class, bundle)
      )
    }
    adapter.addPages(cardsToShow)
    // Page sets have three or four entries, giving a limit of 2 or 3, which keeps every page
    // created while any one of them is shown.
    binding.descriptionsContainer.offscreenPageLimit = pages.size - 1
    binding.descriptionsContainer.adapter = adapter
    binding.pagerIndicator.attachToViewPager2(binding.descriptionsContainer)
    binding.descriptionsContainer.registerOnPageChangeCallback(
      TourPageChangeListener(
        this,
        cardsToShow
      )
    )
    // Each tab of the progress overlay follows one pager position and takes its text from the
    // adapter's title for that position.
    TabLayoutMediator(
      binding.lytProgressOverlay,
      binding.descriptionsContainer
    ) { tab, position ->
      tab.text = adapter.getPageTitle(position)
    }.attach()
    binding.btnSkip.onClick {
      // Asks for the index one past the end; ViewPager2 clamps it to the last page, so with three
      // pages it lands on index 2. With no adapter it goes to 0.
      binding.descriptionsContainer.currentItem = binding.descriptionsContainer.adapter?.itemCount ?: 0
    }
    binding.btnGetStarted.onClick {
      binding.descriptionsContainer.currentItem = binding.descriptionsContainer.currentItem + 1
    }
    binding.btnNext.onClick {
      binding.descriptionsContainer.currentItem = binding.descriptionsContainer.currentItem + 1
    }
    // A reward run hides skip and shows next and get started, both of which step one page forward;
    // a plain run shows only skip.
    if (hasAdReward) {
      binding.btnSkip.invisible()
      binding.btnNext.setVisible()
      binding.btnGetStarted.setVisible()
    } else {
      binding.btnSkip.setVisible()
      binding.btnNext.invisible()
      binding.btnGetStarted.invisible()
    }
    onBackPressedDispatcher.addBackCallback { setActivityResult() }
    components.add(TabPagerLifecycle(adapter, binding.lytProgressOverlay))
  }

  override fun finish() {
    // The event is logged on whatever path calls finish, not only after the last page.
    analytics.logAppsFlyerEvent(analytics.context, "app_tour_completed", emptyMap())
    super.finish()
  }

  companion object {
    const val DEFAULT_INDEX = 0

    /** A static the tour's page coroutines (TourNavigationCoroutine) read before acting; they use no value of it. */
    @JvmField
    val stable: Int = DEFAULT_INDEX
  }
}
