/*
 * Refreshes the stored time difference, then reads widget data from Realm through a background
 * task whose result ResultHandler receives, and asks PlayerWidget to redraw.
 */
package com.galraro.service.appstatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.callbacks.TcFieldValue
import com.galraro.application.TunedApplication
import com.galraro.presentation.widget.PlayerWidget
import handlers.ResultHandler
import app.helpers.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import actions.ActionDispatcher as BackgroundTask

class BootCompleteReceiver : BroadcastReceiver() {
    companion object {
        internal const val requestCode = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        val applicationComponent = (context.applicationContext as TunedApplication).applicationComponent
        val libraryRepository = applicationComponent.dbProvider.get()
        val settingsRepository = applicationComponent.tagProvider.get()

        settingsRepository.updateTimeDiff()
        // Throws IllegalStateException if the database provider yields null, before any widget
        // work starts.
        checkNotNull(libraryRepository)

        val widgetRefresh = app.helpers.readFromRealm { BackgroundTask(22)(it)!! }
        ViewUtils.subscribe(ad.l_2(widgetRefresh, AndroidSchedulers.mainThread(), 0), ResultHandler(21, this, context))
        val widgetAction = PlayerWidget.ACTION_WIDGET_UPDATE
        // This redraw runs at once and does not wait for the Realm read above.
        PlayerWidget.update(context)
    }
}
