/*
 * Binds the player layout, whose root view is itself a PlayerView. inflate creates it and
 * optionally attaches it. bind casts the root and stores that one view in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galraro.R;
import com.google.android.exoplayer2.ui.PlayerView;

/** View binding for a player layout. */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final PlayerView playerView;

  /**
   * Always the same object as playerView when the binding comes from bind.
   */
  @NonNull
  public final PlayerView secondaryPlayerView;

  public PlayerBinding(@NonNull PlayerView playerView,
      @NonNull PlayerView secondaryPlayerView) {
    this.playerView = playerView;
    this.secondaryPlayerView = secondaryPlayerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return playerView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout params here. The addView below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The layout's root is the player view itself, held as both player views. */
  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a message naming the argument, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be a PlayerView, or this cast throws ClassCastException.
    PlayerView playerView = (PlayerView) rootView;
    return new PlayerBinding(playerView, playerView);
  }
}
