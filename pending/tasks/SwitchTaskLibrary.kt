/*
 * Builds one of two values chosen by kind from target and argument and returns it: kind 5 yields
 * an enum serial descriptor, kind 8 the file where a DataStore keeps its preferences, and any
 * other kind throws an IllegalArgumentException whose message is the kind, for example "3".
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
import datastore.DataStoreName
import app.callbacks.ActionDispatcher
import app.callbacks.LambdaDispatcher
import app.etag.EtagStore
import flow.ConsentFlow
import consent.ui.model.ButtonType
import footer.ContentPresenter
import holders.ConsentCallbackHolder
import java.io.File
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
import serializers.EnumSerialDescriptor
import serializers.SerializerHolder
import storage.KeyValueStorage
import tcf.ConsentLayer
import consent.tcf.TcfConsentManager
import theme.ThemeData
import ui.wrapEvent

/**
 * The kinds of [SwitchTask] that are library internals (kotlinx.serialization enum descriptor,
 * DataStore preferences file) and that no app file builds; moved here unchanged and held out of
 * the build (/work/heldout.txt).
 */
private class SwitchTaskLibrary(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {
  override fun invoke(): Any? {
      return when(kind){
          5->{
              val holder = target as SerializerHolder
              var descriptor = holder.descriptor
              // A descriptor the holder already has is returned as it is; otherwise a new one is
              // built with argument as its serial name and sized to the number of enum values.
              if (descriptor == null) {
                  val values = holder.values
                  descriptor = EnumSerialDescriptor(argument as String, values.size)
                  // Each value is added by name, in the order values gives, with false as the
                  // flag, so an enum with three values gets three elements.
                  for (value in values) {
                      descriptor.addElement(value.name, false)
                  }
              }
              descriptor
          }
          // "settings" gives <filesDir>/datastore/settings.preferences_pb.
          8->{
              val context = target as Context
              // The file sits under the application context's files directory, so the path does
              // not depend on which context was passed in.
              val fileName = (argument as DataStoreName).name + ".preferences_pb"
              File(context.applicationContext.filesDir, "datastore/" + fileName)
          }
          else -> throw IllegalArgumentException(kind.toString())
      }
  }
}
