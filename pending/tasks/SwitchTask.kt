/*
 * Runs a single deferred action chosen by an integer kind, casting the untyped target and argument
 * to the types that kind expects. Most kinds forward to a presenter, view model, controller or
 * callback and return Unit. The fetch kinds return the HTTP response for a rule set, vendor list
 * or translations file, kind 10 returns a grid of button models, and kind 20 returns a new scroll
 * view. If the target or argument has the wrong type for the given kind, the cast throws a
 * ClassCastException. Kind 12 hands a LambdaDispatcher built with 13 to the second-layer display.
 */
package tasks

import android.content.Context
import androidx.core.widget.NestedScrollView
import api.GvlApi
import api.TranslationsApi
import app.consent.firstlayer.ConsentBannerView
import app.consent.firstlayer.ConsentViewModel
import callbacks.ErrorCallback
import com.google.firebase.messaging.ConsentRequestHolder
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.errors.UsercentricsError
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import app.consent8.BannerSettings
import app.consent8.ConsentController
import consent.ConsentManager
import app.consent8.ConsentRequest
import app.callbacks.ConsentState
import app.callbacks.ActionDispatcher
import app.callbacks.LambdaDispatcher
import app.etag.EtagStore
import flow.ConsentFlow
import consent.ui.model.ButtonType
import footer.ContentPresenter
import holders.ConsentCallbackHolder
import listeners.ListenerCallback
import listeners.ListenerHolder
import app.consent3.ConsentErrorMapper
import app.network.cache.EtagCachedRequest
import app.lazy.Result
import predefined.MediationEvent
import consent.ui.model.PredefinedUiVariant
import predefined.SearchOptions
import predefined.UiLayer
import presenter.AudiobookPresenter
import app.consent.FunctionRefAdapter1
import callbacks.ResultCallback
import ruleset.RuleSetApi
import saving.SaveConsentsAction
import saving.SaveConsentsController
import storage.KeyValueStorage
import tcf.ConsentLayer
import consent.tcf.TcfConsentManager
import theme.ThemeData
import ui.wrapEvent

// Runs one of several deferred actions, selected by [kind], on [target] and [argument].
class SwitchTask(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {
  /**
   * Kinds 5 and 8 have no branch of their own, so they fall through to the translations download
   * in the else branch, like any other unlisted value.
   */
  override fun invoke(): Any? {
      return when(kind){
          // Kinds 0 and 1 pass a text string or a mediation event to the matching handler on the
          // presenter.
          0->{
              ((target as AudiobookPresenter).textHandler as FunctionRefAdapter1).invoke(argument as String)
              Unit
          }
          1->{
              ((target as AudiobookPresenter).eventHandler as FunctionRefAdapter1).invoke(argument as MediationEvent)
              Unit
          }
          // Sends the pressed button's type into the action channel of the footer view model.
          2->{
              (target as UCSecondLayerFooter).viewModel.actions.send((argument as ContentPresenter).type)
              Unit
          }
          3->{
              val controller = target as SaveConsentsController
              // The save action is built from the controller and the consent data, with null as
              // its third argument, and launched on the controller's own launcher.
              controller.launcher.launch(SaveConsentsAction(controller, argument as SaveConsentsData, null))
              Unit
          }
          4->{
              (target as ActionDispatcher).invoke(argument as List<*>)
              Unit
          }
          6->{
              val request = target as EtagCachedRequest
              val headers = request.headers()
              val api = request.service as RuleSetApi
              val id = argument as String
              try {
                  // For id abc, the request goes to the base URL followed by /ruleSet/abc.json,
                  // with the cached-request headers attached.
                  val url = api.urlProvider.baseUrl() + "/ruleSet/" + id + ".json"
                  val response = api.httpClient.get(url, headers)
                  // Only status 403 is turned into an error; a response with any other status is
                  // returned to the caller as it is.
                  if (response.statusCode == 403) {
                      throw UsercentricsException("Unable to find the Rule Set, please make sure your ruleSetID is correct.", null)
                  }
                  response
              } catch (e: Throwable) {
                  api.logger.error("Failed while fetching ruleSet using id: $id", e)
                  if (e is UsercentricsException) {
                      throw e
                  }
                  throw UsercentricsException("Something went wrong while fetching the Rule Set.", e)
              }
          }
          7->{
              val manager = target as TcfConsentManager
              val holder = manager.vendorHolder
              // Vendor ids are refreshed only when a vendor holder exists. In that case the
              // settings must be non-null, or the !! throws before applyChanges runs.
              if (holder != null) {
                  holder.vendorStore.updateVendorIds(manager.getSettings()!!.vendorIds)
              }
              // Changes are applied before the ConsentState argument is invoked, so that callback
              // runs after the manager has been updated.
              manager.applyChanges()
              (argument as ConsentState).invoke()
              Unit
          }
          // Uses the application files dir whatever context is passed. For example, name
          9->{
              val registry = (target as ListenerHolder).registry
              val listener = argument as ListenerCallback
              // Removal and the emptiness check share the registry lock, so no listener can be
              // added between them. Tracking stops only when the removed listener was registered
              // and was the last one; removing an unknown listener changes nothing.
              synchronized(registry.lock) {
                  if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                      registry.stopTracking()
                  }
              }
              Unit
          }
          // Keeps the grid shape: rows [[ACCEPT_ALL, DENY_ALL], [MORE]] yield rows of two and one
          // ContentPresenter. Each is styled from the theme entry for its button type, and all
          // share the theme's body font size and font.
          10->(target as List<List<SearchOptions>>).map { row ->
              row.map { button ->
                  val theme = argument as ThemeData
                  val type = when (button.type) {
                      PredefinedUiVariant.ACCEPT_ALL -> ButtonType.ACCEPT_ALL
                      PredefinedUiVariant.DENY_ALL -> ButtonType.DENY_ALL
                      PredefinedUiVariant.SAVE -> ButtonType.SAVE
                      PredefinedUiVariant.MORE -> ButtonType.MORE
                      PredefinedUiVariant.OK -> ButtonType.OK
                  }
                  val buttons = theme.buttons
                  val customization = when (type) {
                      ButtonType.ACCEPT_ALL -> buttons.acceptAll
                      ButtonType.DENY_ALL -> buttons.denyAll
                      ButtonType.SAVE -> buttons.save
                      ButtonType.MORE -> buttons.more
                      ButtonType.OK -> buttons.ok
                  }
                  val fonts = theme.fonts
                  ContentPresenter(
                      button.label,
                      customization.backgroundColor,
                      customization.cornerRadius,
                      customization.textColor,
                      fonts.sizes.body,
                      type,
                      fonts.font
                  )
              }
          }
          11->{
              val request = target as EtagCachedRequest
              val api = request.service as GvlApi
              val headers = request.headers()
              val language = argument as String
              // For language de, this requests the base URL plus /gvl/v3/de.json. Unlike the
              // rule-set branch, errors here are neither caught nor wrapped.
              api.httpClient.get(api.urlProvider.baseUrl() + "/gvl/v3/" + language + ".json", headers)
          }
          12->{
              val holder = argument as ConsentRequestHolder
              val context = holder.context as Context
              val settings = holder.settings as BannerSettings
              val request = target as ConsentRequest
              // Opens the second layer with the banner options from the holder's settings. The
              // callback is a LambdaDispatcher built with 13, the holder and the request.
              request.show(context, settings.options, UiLayer.SECOND_LAYER, LambdaDispatcher(13, holder, request))
              Unit
          }
          13->{
              // If the nullable SwitchTask target is present, it is run in place; otherwise the
              // argument is wrapped in a Result and handed to ConsentManager.onResult.
              val callback = target as SwitchTask?
              if (callback != null) {
                  callback.invoke()
              } else {
                  ConsentManager.onResult(Result(argument))
              }
              Unit
          }
          14->{
              ConsentManager.initialize(target as UsercentricsOptions, argument as Context)
              Unit
          }
          15->{
              // The controller is reset first, and only then is the entry under the store's cache
              // key removed from its key-value storage.
              ConsentManager.reset(target as ConsentController)
              val store = argument as EtagStore
              (store.storage as KeyValueStorage).remove(store.cacheKey())
              Unit
          }
          16->{
              // Wraps the exception in a UsercentricsError, so the result callback receives that
              // error type and not the raw exception.
              UsercentricsError(argument as UsercentricsException).let { (target as ResultCallback).invoke(it) }
              Unit
          }
          17->{
              (target as LambdaDispatcher).invoke(argument as TCFData)
              Unit
          }
          18->{
              // Applies the same wrapping as kind 16, but delivers the error to an ErrorCallback.
              UsercentricsError(argument as UsercentricsException).let { (target as ErrorCallback).invoke(it) }
              Unit
          }
          // Starts the holder's consent flow with a ConsentErrorMapper built from 6 and the
          // argument function.
          19->{
              ((target as ConsentCallbackHolder).consentFlow as ConsentFlow).start(ConsentErrorMapper(6, argument as (Any?) -> Unit))
              Unit
          }
          20->{
              // Returns a new scroll view that fills its viewport. Besides building the view, this
              // branch also sets the orientation of the banner view passed as argument.
              val view = NestedScrollView(target as Context)
              view.id = 2131364284
              (argument as ConsentBannerView).orientation = 1
              view.isFillViewport = true
              view
          }
          21->{
              val type = (argument as ContentPresenter).type
              val viewModel = target as ConsentViewModel
              val actions = viewModel.consentActions
              val events = viewModel.events
              when (type) {
                  ButtonType.ACCEPT_ALL -> events.post(wrapEvent(actions.acceptAll(ConsentLayer.FIRST_LAYER)))
                  ButtonType.DENY_ALL -> events.post(wrapEvent(actions.denyAll(ConsentLayer.FIRST_LAYER)))
                  // MORE opens the second layer directly and posts no event.
                  ButtonType.MORE -> viewModel.showSecondLayer(null)
                  // OK denies all only when the CCPA toggle is exactly true; a value of false or
                  // null accepts all.
                  ButtonType.OK -> events.post(
                      wrapEvent(
                          if (viewModel.ccpaToggleValue == true) actions.denyAll(ConsentLayer.FIRST_LAYER)
                          else actions.acceptAll(ConsentLayer.FIRST_LAYER)
                      )
                  )
                  // SAVE sends the current toggle decisions for the first layer.
                  ButtonType.SAVE -> events.post(
                      wrapEvent(actions.saveDecisions(ConsentLayer.FIRST_LAYER, viewModel.toggles.userDecisions()))
                  )
              }
              Unit
          }
          else->{
              val request = target as EtagCachedRequest
              val api = request.service as TranslationsApi
              val headers = request.headers()
              val language = argument as String
              api.httpClient.get(api.urlProvider.baseUrl() + "/translations/translations-" + language + ".json", headers)
          }
      }
  }
}
