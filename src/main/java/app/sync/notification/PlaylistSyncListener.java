/*
 * Receives sync lifecycle events, each carrying the SyncStatus involved. Progress updates also
 * pass the progress made and the total.
 */
package app.sync.notification;

import com.galraro.service.sync.model.SyncStatus;

public interface PlaylistSyncListener {
  void onSyncQueued(SyncStatus syncStatus);

  void onSyncStart(SyncStatus syncStatus);

  void onSyncProductStart(SyncStatus syncStatus);

  /**
   * Implementations get the raw progress and total counts and compute any ratio themselves.
   */
  void onSyncProgress(long progress, long total, SyncStatus syncStatus);

  void onSyncProductComplete(SyncStatus syncStatus);

  void onSyncCompleted(SyncStatus syncStatus);

  void onSyncCancelled(SyncStatus syncStatus);

  void onSyncError(SyncStatus syncStatus);

  void onSyncStopped(SyncStatus syncStatus);
}
