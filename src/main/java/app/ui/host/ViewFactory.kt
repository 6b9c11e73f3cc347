/*
 * Supplies the lazily evaluated values and the callbacks that BackPressCallback needs, with
 * caseIndex choosing the branch. Case 0 runs once the root layout is ready. It inflates the player
 * and bottom navigation views and wires them to the other cases: the state listener, case 4 as the
 * nav visibility listener, and case 5 as the ready callback of both views. Cases 6 and 7 change
 * the nav visibility and then rerun case 4, so the peek height and the fab margin are recomputed
 * after each change.
 */
package app.ui.host

import android.util.TypedValue
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import app.resources.ResourceUtils
import app.helpers.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.bottomnavigation.view.TunedBottomNavigationView
import com.galraro.presentation.player.view.PlayerView
import player.settings.PlayerSettings

/**
 * Callbacks of [BackPressCallback], selected by [caseIndex]:
 * - 0: inflates the player view and the bottom navigation view into the root layout
 * - 1: resolves the activity's content view
 * - 2: reads the feature flag from the app config
 * - 3: reads the bottom navigation flag from the player settings
 * - 4: updates the player peek height and the fab margin after a bottom navigation visibility change
 * - 5: counts down the ready views and starts the postponed enter transition
 * - 6 and any other index: animate the bottom navigation visibility and notify its listener
 */
class ViewFactory(
  val owner: BackPressCallback,
  val caseIndex: Int
) : Function0<Any?> {

  override fun invoke(): Any? {
    when (caseIndex) {
      0 -> {
        val component = owner
        val activity = component.activity
        val listener = component.readyCallback

        // The null checks on playerView and navView keep a repeated call from inflating a second
        // copy of either view.
        if (component.playerView == null) {
          // Views go into the first CoordinatorLayout of the root layout, if there is one.
          val container: ViewGroup = (0..component.rootGroup.childCount)
            .map { component.rootGroup.getChildAt(it) }
            .filterIsInstance<CoordinatorLayout>()
            .firstOrNull()
            ?: component.rootGroup

          component.playerView =
            ViewUtils.inflate(activity, R.layout.exo_player_view, container) as PlayerView

          if (!component.compact) {
            ViewUtils.hide(component.playerView!!, null)
          }

          // The peek height includes the banner height only while peekEnabled; for example a 60px
          // player peek plus a 56px banner gives 116px, which is stored on the owner for
          // SheetListener to read.
          val slideOffsetExtra = if (component.peekEnabled) {
            ResourceUtils.dimenPx(R.dimen.banner_height, activity)
          } else 0

          component.peekHeight =
            ResourceUtils.dimenPx(R.dimen.bottom_player_peek_height, activity) + slideOffsetExtra

          component.playerView!!.peekHeight = component.peekHeight
          // The expanded callback counts the player as ready for the postponed enter transition,
          // through case 5.
          component.playerView!!.onExpandedCallback = { listener() }
          component.playerView!!.onSlideListener = component.sheetListenerSlide

          container.addView(component.playerView)

          val pv = component.playerView!!
          pv.listeners.add(component.sheetListenerState)
          val behaviour = pv.sheetBehaviour
          if (behaviour != null) {
            // Feeding the current state once through the state listener places the fab immediately
            // instead of waiting for the first sheet change.
            component.sheetListenerState.invoke(behaviour.getState())
          }
        }

        // bottomNavViewVisibilityChangeListener is initialized only when the feature is enabled,
        // and this branch runs only then, so the lateinit field is set when it is read below.
        if (component.isFeatureEnabled() && component.navView == null) {
          val navContainer: ViewGroup = (0..component.rootGroup.childCount)
            .map { component.rootGroup.getChildAt(it) }
            .filterIsInstance<CoordinatorLayout>()
            .firstOrNull()
            ?: component.rootGroup

          component.navView = ViewUtils.inflate(activity, R.layout.view_bottom_nav, navContainer)
            as TunedBottomNavigationView

          if (component.navEnabledLazy.value as Boolean) {
            ViewUtils.hide(component.navView!!, null)
          }

          val navView = component.navView!!
          navView.onReadyListener = listener

          navContainer.addView(component.navView)

          val navVisibility = component.bottomNavViewVisibilityChangeListener
          component.navView!!.visibilityChangeListener = navVisibility
          // Calling it once here computes the initial peek height and fab margin for the newly
          // added nav.
          navVisibility.invoke()
        }

        return Unit
      }

      1 -> {
        val component = owner
        // The not-null assertion throws if the activity has no content view; the result backs
        // rootGroup.
        val content = ViewUtils.findView(component.activity, android.R.id.content)!!
        return content as ViewGroup
      }

      2 -> {
        val component = owner
        val appComponent = (component.activity.applicationContext as TunedApplication)
          .applicationComponent
        return appComponent.appConfig.featureEnabled
      }

      3 -> {
        val component = owner
        val appComponent = (component.activity.applicationContext as TunedApplication)
          .applicationComponent
        val playerSettings = appComponent.tagProvider.get() as PlayerSettings
        // This value backs navEnabledLazy, which hides the nav at inflation and turns peekEnabled
        // off in BackPressCallback.
        return playerSettings.isOffline()
      }

      4 -> {
        val component = owner
        val navViewVal = component.navView ?: return Unit

        val activity = component.activity
        val navHeight = if (component.peekEnabled) {
          ResourceUtils.dimenPx(R.dimen.banner_height, activity)
        } else 0
        component.peekHeight =
          ResourceUtils.dimenPx(R.dimen.bottom_player_peek_height, activity) + navHeight

        component.playerView?.peekHeight = component.peekHeight

        val parent = navViewVal.parent as ViewGroup
        val fab = parent.findViewById<FloatingActionButton>(R.id.fab)
        if (fab != null) {
          val fabLayoutParams = fab.layoutParams as CoordinatorLayout.LayoutParams
          val playerView = component.playerView
          // A missing player view is treated like a hidden sheet, so the fab keeps only 16dp plus
          // the banner height when peekEnabled, for example 32 + 56 = 88px at density 2.0.
          val totalOffset = if (playerView != null &&
            playerView.sheetBehaviour?.getState() != BottomSheetBehavior.STATE_HIDDEN
          ) {
            TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              16f,
              activity.resources.displayMetrics
            ).toInt() + component.peekHeight
          } else {
            navHeight + TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              16f,
              activity.resources.displayMetrics
            ).toInt()
          }
          fabLayoutParams.bottomMargin = totalOffset
          fab.layoutParams = fabLayoutParams
        }
        return Unit
      }

      5 -> {
        val component = owner
        // pendingCount starts at 2 and loses one in BackPressCallback's init when the feature is
        // off, so the transition starts after both views report ready, or after the player alone.
        if (--component.pendingCount <= 0) {
          ActivityCompat.startPostponedEnterTransition(component.activity)
        }
        return Unit
      }

      6 -> {
        val navView = owner.navView
        if (navView != null) {
          // This runs as the end action of the fade-out in hidePlayerPeek, then reruns case 4 so
          // the player peek and the fab follow the hidden nav.
          ViewUtils.setVisible(navView, false, null, 6)
          navView.visibilityChangeListener?.invoke()
        }
        return Unit
      }

      else -> {
        val navView = owner.navView
        if (navView != null) {
          // Reached with index 7 from showPeekScreen; it shows the nav and reruns case 4 in the
          // same way as the hide branch.
          ViewUtils.setVisible(navView, true, null, 6)
          navView.visibilityChangeListener?.invoke()
        }
        return Unit
      }
    }
  }
}
