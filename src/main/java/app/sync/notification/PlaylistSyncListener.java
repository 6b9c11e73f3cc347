package app.sync.notification;

import com.galraro.service.sync.model.SyncStatus;

public interface PlaylistSyncListener {
  void onError(SyncStatus syncStatus);

  void onIdle(SyncStatus syncStatus);

  void onPaused(SyncStatus syncStatus);

  /**
   * Reports progress toward total together with the current sync status.
   */
  void onProgress(long progress, long total, SyncStatus syncStatus);

  void onQueued(SyncStatus syncStatus);

  void onResumed(SyncStatus syncStatus);

  void onStarted(SyncStatus syncStatus);

  void onVerified(SyncStatus syncStatus);

  void onWaiting(SyncStatus syncStatus);
}
