/*
 * Robolectric tests for MusicPlayerServiceImpl. Before each test the service is created through a
 * ServiceController, its instance is taken from the PlayerBinder that onBind returns, and a
 * two-track queue is started on it. The tests read the session's metadata and playback state back
 * through small helpers, and they send transport actions as start-command intents to that same
 * instance. The last test builds its own service on a context that points at a local
 * BackendServer, then polls the main looper until the player has loaded the stream.
 */
package com.galraro.service.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import app.playback.PlayerBinder;
import backend.BackendContextKt;
import backend.BackendServer;
import app.queue.SavedQueueBuilder;
import com.galraro.data.realm.model.roTrackQueue;
import com.galraro.service.music.model.SavedTrackQueue;
import com.galraro.data.track.model.Track;
import com.google.gson.Gson;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The player service plays a queue: its media session shows the current track, and the transport actions move and pause it. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerServiceImplTest {
  /**
   * Kept after setup so send() can deliver later intents to the same service instance that the
   * tests query.
   */
  private ServiceController<MusicPlayerServiceImpl> controller;
  private MusicPlayerServiceImpl service;

  /**
   * Builds a Track through Gson from JSON, so the model is filled by the same field mapping as
   * backend answers; name and artist are pasted in unescaped, so they must hold no quotes or
   * backslashes.
   */
  private static Track track(int id, String name, String artist) {
    return new Gson().fromJson("{\"TrackId\":" + id + ",\"Name\":\"" + name + "\",\"Artists\":[{\"ArtistId\":1,\"Name\":\""
        + artist + "\"}],\"Duration\":1,\"AllowStream\":true}", Track.class);
  }

  @Before
  public void startService() {
    // create() must run before onBind, so the service is set up when the binder hands it out.
    controller = Robolectric.buildService(MusicPlayerServiceImpl.class).create();
    service = ((PlayerBinder) controller.get().onBind(new Intent())).service;
    // Track 31 comes first in the list, so it is the current track that
    // sessionShowsTheStartedTrackAndItsArtist expects.
    service.startQueue(Arrays.asList(track(31, "Morning Call", "Nova Lane"), track(32, "Night Drive", "Echo Park")), null, null, false);
  }

  /**
   * Gives null when the metadata has no entry for the key.
   */
  private String shown(String key) {
    return service.getMetadata().getString(key);
  }

  private int state() {
    return service.currentPlaybackState().getState();
  }

  /**
   * withIntent followed by startCommand(0, 1) reaches the service's onStartCommand with the action
   * as the intent's action.
   */
  private void send(String action) {
    controller.withIntent(new Intent(action)).startCommand(0, 1);
  }

  @Test
  public void sessionShowsTheStartedTrackAndItsArtist() {
    assertEquals("Morning Call", shown(MediaMetadataCompat.METADATA_KEY_TITLE));
    assertEquals("Nova Lane", shown(MediaMetadataCompat.METADATA_KEY_ARTIST));
    // The track JSON sets Duration 1, so the session reports 1 × 1000 = 1000, a duration in
    // milliseconds.
    assertEquals(1000L, service.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
    assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
  }

  @Test
  public void transportActionsChangeWhatIsPlaying() {
    send("action_next");
    assertEquals("Night Drive", shown(MediaMetadataCompat.METADATA_KEY_TITLE));
    assertEquals("Echo Park", shown(MediaMetadataCompat.METADATA_KEY_ARTIST));

    send("action_pause");
    assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    send("action_play");
    assertEquals(PlaybackStateCompat.STATE_PLAYING, state());

    // At the end of the queue without repeat, next stays on the last track.
    send("action_next");
    assertEquals("Night Drive", shown(MediaMetadataCompat.METADATA_KEY_TITLE));
    send("action_previous");
    assertEquals("Morning Call", shown(MediaMetadataCompat.METADATA_KEY_TITLE));
  }

  @Test
  public void aSavedQueueComesBackListedAndPausedAtItsTrack() {
    roTrackQueue stored = new roTrackQueue();
    stored.setQueueType("TRACK");
    stored.setLastPlayedTrackProductIndex(1);
    stored.setLastPlayedTrackProductProgress(500L);
    Track first = track(33, "Low Tide", "Nova Lane");
    Track second = track(34, "High Noon", "Echo Park");
    // The pair hands the builder the same two tracks in both members.
    SavedTrackQueue saved = (SavedTrackQueue) new SavedQueueBuilder(stored)
        .apply(new kotlin.Pair<>(Arrays.asList(first, second), Arrays.asList(first, second)));

    service.restoreQueue(saved);

    // Play order equals the given order, so restoring applied no reordering.
    assertEquals(Arrays.asList(first, second), service.dispatcher().getQueue().getQueueInPlayOrder());
    assertEquals("High Noon", shown(MediaMetadataCompat.METADATA_KEY_TITLE));
    // Restoring shows the saved track paused rather than starting playback.
    assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    assertEquals(500L, service.dispatcher().getStartPosition());
  }

  @Test
  public void theStreamTheBackendServesIsLoaded() throws Exception {
    // Port 0 lets the system pick a free port, and baseUrl() reads the chosen one back.
    BackendServer server = BackendServer.start(0);
    try {
      MusicPlayerServiceImpl onBackend = new MusicPlayerServiceImpl();
      // attachBaseContext is protected, hence the reflection; it has to run before onCreate so the
      // service is built on the context that points at this server.
      ReflectionHelpers.callInstanceMethod(ContextWrapper.class, onBackend, "attachBaseContext",
          ClassParameter.from(Context.class, BackendContextKt.appContext(server)));
      onBackend.onCreate();
      // The device the signed-in user plays on, as the server knows it.
      onBackend.dispatcher().setDeviceId(1);
      onBackend.startQueue(Collections.singletonList(track(31, "Morning Call", "Nova Lane")), null, null, false);

      // Polls up to 50 times, 100 ms apart (about 5 s); idling the main looper runs the work
      // posted back once the stream URL arrives.
      for (int i = 0; i < 50 && onBackend.currentPlayer.getCurrentMediaItem() == null; i++) {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
      }
      // The server answers a stream request with its base URL plus "media/" plus the track's
      // Stream file name.
      assertEquals(server.baseUrl() + "media/tone-a.wav",
          onBackend.currentPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
      assertEquals(true, onBackend.currentPlayer.getPlayWhenReady());
    } finally {
      // Stopping in finally releases the port even when an assertion fails.
      server.stop();
    }
  }
}
