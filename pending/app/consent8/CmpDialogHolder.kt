/*
 * Builds a full-screen consent dialog when the holder is constructed, and fills its container with
 * a consent layer view when renderContent is called. The init block creates the transition
 * container, then the second-layer view, then the dialog, and the dialog's cancel listener calls
 * release. renderContent needs cacheStore to be non-null, so it must run before release. release
 * disposes the store's subscriptions, dismisses the dialog, restores the activity's saved status
 * bar color and clears every nullable field.
 */
package app.consent8

import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import alert.ConsentAlertDialog
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.galraro.R
import components.ArtistById
import components.ConsentComponents
import app.consent.ConsentLayerPresenter
import consent.ConsentLayerView
import consent.ViewInvoker
import disposable.ActiveDisposable
import app.handlers.CallbackAdapter
import ui.holder.PredefinedUiHolder
import app.ui.layout.SecondLayerInitialState
import layout.SecondLayerView
import app.ui.layout.TransitionFrameLayout
import theme.ThemeData
import wrapper.ThemeContext
import com.galraro.R

class CmpDialogHolder(
  val context: Context,
  val config: ThemeData,
  val settings: BannerSettings,
  statusBarColor: Int?,
  deferLayout: Boolean,
  val callbacks: CallbackAdapter,
  val uiHolder: PredefinedUiHolder
) {

  // Status bar color of the hosting activity before the dialog was shown
  val originalStatusBarColor: Int? = (context as? Activity)?.window?.statusBarColor

  /**
   * Reads the night-mode bits once, on first access, so later configuration changes are not seen.
   */
  val isDarkModeLazy = lazy {
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
  }

  /**
   * Owns the cache and subscriptions that release disposes; it is null after release, so
   * renderContent would then throw at cacheStore!!.
   */
  var cacheStore: ConsentComponents? = ConsentComponents(12)

  var webViewHolder: SecondLayerView? = null
  var contentContainer: TransitionFrameLayout? = null
  var dialog: ConsentAlertDialog? = null

  init {
    // The same themed context is passed to the container and to the dialog builder.
    val dialogContext = ThemeContext(context, 2132017455)

    TransitionFrameLayout(context, config, dialogContext).apply {
      id = R.id.consent_dialog
      // The container starts invisible; the block after this apply makes it and the content frame
      // visible.
      visibility = View.INVISIBLE

      this@CmpDialogHolder.webViewHolder = SecondLayerView(this.context, config, statusBarColor, container = this, deferLayout = deferLayout).also { webViewHolder ->
        contentContainer = this
        // buildDialog shows the dialog at once, so it is on screen before init finishes; canceling
        // it runs release.
        dialog = buildDialog(dialogContext, rootView = webViewHolder.rootView.value, settings = settings) {
          release()
        }
      }
    }

    webViewHolder?.let { holder ->
      if (holder.deferLayout) {
        // With deferLayout, visibility is switched in a later main-looper message, after the
        // current one finishes.
        Handler(Looper.getMainLooper()).post {
          holder.contentFrame.value.visibility = View.VISIBLE
          holder.container.visibility = View.VISIBLE
        }
      } else {
        holder.contentFrame.value.visibility = View.VISIBLE
        holder.container.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Lazy, so LayerActions is created only when renderContent first needs it.
   */
  val layerActions = lazy { LayerActions(this) }

  /**
   * A second call finds the fields null and only re-applies the saved status bar color.
   */
  fun release() {

    cacheStore?.let { store ->
      store.cache.clear()
      // Each subscription is cast to ActiveDisposable, so any other type throws
      // ClassCastException.
      for (group in store.activeSubscriptions.values) {
        for (subscription in group.values) {
          (subscription as ActiveDisposable).dispose()
        }
      }
      for (group in store.deferredSubscriptions.values) {
        for (subscription in group.values) {
          (subscription as ActiveDisposable).dispose()
        }
      }
      // The maps are emptied only after every entry has been disposed.
      store.activeSubscriptions.clear()
      store.deferredSubscriptions.clear()
    }
    dialog?.dismiss()
    // Restores only if the context was an Activity with a window at construction.
    originalStatusBarColor?.let { (context as? Activity)?.window?.statusBarColor = it }

    cacheStore = null
    dialog = null
    contentContainer = null
    webViewHolder = null
  }

  fun renderContent(initialState: SecondLayerInitialState) {
    val generalStyleSettings = settings.generalStyleSettings
    val statusBarColor = generalStyleSettings?.statusBarColor
    val animation = ConsentLayerPresenter(
      context,
      cacheStore!!,
      uiHolder.consentManager,
      uiHolder.viewHandlers,
      uiHolder.data.consentData.campaignEventStore,
      uiHolder.data.text,
      settings.secondLayerStyleSettings,
      initialState,
      generalStyleSettings?.logo,
      uiHolder.data.consentData.pruneCallback,
      config,
      isDarkModeLazy.value,
      callbacks,
      layerActions.value,
      statusBarColor
    )

    contentContainer?.run {
      // The background is set only when the palette supplies a color; otherwise the content's
      // existing background stays.
      val layerBackgroundColor = theme.colorPalette.layerBackgroundColor
      if (layerBackgroundColor != null) {
        content.setBackgroundColor(layerBackgroundColor.toInt())
      }
      content.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
      // Overrides the status bar only when settings give a color; release later puts the saved one
      // back.
      if (statusBarColor != null) {
        (hostContext as? Activity)?.window?.statusBarColor = statusBarColor
      }
      // Clearing first means repeated calls leave exactly one layer view in content.
      content.removeAllViews()
      val layerView = ConsentLayerView(themedContext, theme)
      val renderer = ViewInvoker(layerView, 0)
      animation.renderLayer(renderer)
      animation.renderer = renderer
      content.addView(layerView)
    }
  }

}

private fun buildDialog(
  base: Context,
  rootView: View,
  settings: BannerSettings,
  onDismiss: () -> Unit,
): ConsentAlertDialog {
  // Back cancels unless disableSystemBackButton is exactly true; if generalStyleSettings is null,
  // the dialog stays cancelable.
  val cancelable = settings.generalStyleSettings?.disableSystemBackButton != true
  val withBottomPadding = settings.generalStyleSettings?.statusBarColor != null

  val builder = AlertBuilder(base, 2132018130)
    .apply {
      this.setCancelable(cancelable)

      this.setOnCancelListener { onDismiss() }

      this.setView(rootView)
    }
    .create()

  // The window settings below are applied after show, to the window already on screen.
  builder.show()

  ArtistById.fitToWindow(rootView)

  // Full-screen, transparent and undimmed window
  builder.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
  builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  // A dim amount of 0 leaves the activity behind the dialog undarkened.
  builder.window?.setDimAmount(0f)

  // The system-bar background flag is added only when a status bar color is configured.
  if (withBottomPadding) {
    builder.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
  }

  return builder
}
