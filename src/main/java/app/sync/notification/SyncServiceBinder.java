/*
 * Binder that hands a bound client the SyncServiceImpl instance it was built with.
 */
package app.sync.notification;

import android.os.Binder;

import com.galraro.service.sync.SyncServiceImpl;

public final class SyncServiceBinder extends Binder {
  public final SyncServiceImpl service;

  public SyncServiceBinder(SyncServiceImpl service) {
    this.service = service;
  }
}
