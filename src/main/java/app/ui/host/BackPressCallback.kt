package app.ui.host

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.resources.ResourceUtils
import app.helpers.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.R
import com.galraro.presentation.bottomnavigation.view.TunedBottomNavigationView
import com.galraro.presentation.player.view.PlayerView

/**
 * Component owning the player peek view (`PlayerView`) and bottom navigation view (`TunedBottomNavigationView`).
 */
class BackPressCallback(
  val activity: AppCompatActivity,
  val compact: Boolean
) : LifecycleComponent {

  // Player view / bottom nav references.
  var playerView: PlayerView? = null
  var navView: TunedBottomNavigationView? = null
  var peekHeight: Int = 0

  /**
   * The lazies defer reading the content view and the config until first use, after construction.
   */
  val rootGroupLazy: Lazy<Any?> = lazy(ViewFactory(this, 1))
  val featureEnabledLazy: Lazy<Any?> = lazy(ViewFactory(this, 2))
  val navEnabledLazy: Lazy<Any?> = lazy(ViewFactory(this, 3))

  val rootGroup: ViewGroup get() = rootGroupLazy.value as ViewGroup

  val stateChangeListeners = ArrayList<(Int) -> Unit>()
  var bottomState: Int = BottomSheetBehavior.STATE_HIDDEN

  // Views still to report ready before the postponed enter transition starts.
  var pendingCount: Int = 2

  /**
   * This reads the feature flag and the player settings during construction.
   */
  var peekEnabled: Boolean = isFeatureEnabled() && !(navEnabledLazy.value as Boolean)

  val sheetListenerState: SheetListener
  val sheetListenerSlide: SheetListener
  lateinit var bottomNavViewVisibilityChangeListener: ViewFactory
  val readyCallback: ViewFactory

  init {
    // The enter transition waits until the views are ready; the countdown in readyCallback
    // releases it.
    ActivityCompat.postponeEnterTransition(activity)
    sheetListenerState = SheetListener(this, 0)
    sheetListenerSlide = SheetListener(this, 1)

    if (isFeatureEnabled()) {
      bottomNavViewVisibilityChangeListener = ViewFactory(this, 4)
    } else {
      // Without the feature no nav view is created, so only one ready report is awaited.
      pendingCount--
    }
    readyCallback = ViewFactory(this, 5)
  }

  override fun onDestroy() {
    playerView?.releaseContentViews()
    playerView?.listeners?.remove(sheetListenerState)
    playerView?.onExpandedCallback = null
    playerView?.onSlideListener = null
    // Removes the nav view from the shared instance registry so it outlives no activity.
    navView?.let { TunedBottomNavigationView.instances.remove(it) }
    navView?.visibilityChangeListener = null
    navView?.onReadyListener = null
  }

  override fun onResume() {
    playerView?.resumeContentViews()
    navView?.onResume()
  }

  override fun onPause() {
    playerView?.pauseContentViews()
  }

  override fun onCreate(bundle: Bundle?) {
    // Inflation waits until the root is laid out.
    ViewUtils.onLayoutReady(rootGroup, ViewFactory(this, 0))
  }

  override fun handleBack(): Boolean {
    val pv = playerView ?: return false
    // Back is consumed only to collapse an expanded player.
    if (pv.sheetBehaviour!!.getState() != BottomSheetBehavior.STATE_EXPANDED) return false
    pv.sheetBehaviour!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
    return true
  }

  /**
   * Fades out the bottom navigation and shrinks the player peek to its own height.
   */
  fun hidePlayerPeek() {
    if (!isFeatureEnabled()) {
      return
    }

    // Runs once; peekEnabled stays false afterwards, so later calls do nothing.
    if (peekEnabled) {
      peekEnabled = false

      val navView = navView
      if (navView != null) {
        // After a 300ms fade-out, callback 6 hides the nav and re-runs the layout listener.
        ViewUtils.fadeOut(navView, 300L, 0, null, ViewFactory(this, 6), 10)
      }

      playerView?.let {
        PlayerView.animatePeekHeight(
          it,
          ResourceUtils.dimenPx(R.dimen.bottom_player_peek_height, rootGroup.context)
        )
      }
    }
  }

  /** Shows the bottom navigation again once it has animated back in (ViewFactory's show branch). */
  fun showPeekScreen() {
    ViewFactory(this, 7).invoke()
  }

  /**
   * Whether the feature is ON or NOT.
   */
  fun isFeatureEnabled(): Boolean {
    return featureEnabledLazy.value as Boolean
  }

  /**
   * Returns true if the player is expanded
   */
  fun isExpanded(): Boolean {
    val pv = playerView ?: return false
    return pv.sheetBehaviour!!.getState() == BottomSheetBehavior.STATE_EXPANDED
  }
}
