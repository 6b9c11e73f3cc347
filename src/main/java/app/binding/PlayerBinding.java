package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/** View binding for a player layout. */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerView secondaryPlayerView;

  /**
   * Two player views are held. Only the first one acts as root, so the second must sit inside it
   * or be attached separately.
   */
  public PlayerBinding(@NonNull PlayerView playerView,
      @NonNull PlayerView secondaryPlayerView) {
    this.playerView = playerView;
    this.secondaryPlayerView = secondaryPlayerView;
  }

  /**
   * Returns playerView, not secondaryPlayerView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return playerView;
  }
}
