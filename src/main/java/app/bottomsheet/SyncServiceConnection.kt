/*
 * Takes the bound sync service for a BottomSheetProductPicker, stores it on the dialog and
 * registers the dialog as a listener. With kind 0 that is all. Any other kind then syncs the
 * dialog's item, songs by id and other types as a product with a mapped type, and dismisses the
 * dialog. Disconnects go to ServiceUtils.
 */
package app.bottomsheet

import android.content.ComponentName
import android.os.IBinder
import app.launcher.AppLog
import app.sync.notification.SyncServiceBinder
import android.content.ServiceConnection
import platform.ServiceUtils

class SyncServiceConnection(val dialog: BottomSheetProductPicker, val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        when (kind) {
            0 -> {
                dialog.syncService = (binder as SyncServiceBinder).service
                AppLog.log("><><><> add BottomSheetProductPicker listener")
                dialog.syncService?.addListener(dialog)
            }

            else -> {
                dialog.syncService = (binder as SyncServiceBinder).service
                AppLog.log("><><><> add BottomSheetProductPicker listener")
                dialog.syncService?.addListener(dialog)
                if (dialog.itemType!!.isSongType()) {
                    dialog.syncService?.syncSong(dialog.id!!)
                } else {
                    if (dialog.itemType!!.isVideoType()) {
                        // Video types throw here, before any sync request, so dismiss is never
                        // reached for them.
                        throw IllegalStateException("Video Items does not support sync")
                    }
                    dialog.syncService?.syncProduct(
                        dialog.id!!,
                        BottomSheetProductPicker.toSyncProductType(dialog.itemType!!)
                    )
                }
                dialog.dismiss()
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        when (kind) {
            0 -> ServiceUtils.onServiceDisconnected(name)
            else -> ServiceUtils.onServiceDisconnected(name)
        }
    }
}
