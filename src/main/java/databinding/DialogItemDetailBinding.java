/*
 * Binds the dialog_item_detail layout, whose root is a LinearLayout. It holds a position label, a
 * button, a container, a song row with its name, and a loading indicator. bind resolves six
 * children by id, in field order, and throws naming the first id that is absent. The inflate
 * overloads only create the view tree and pass it to bind, so all three paths give the same
 * checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the dialog_item_detail layout. */
public final class DialogItemDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView position;

  /**
   * Filled from the button_016d id.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout song;

  /**
   * Filled from the loadingIndicator id, not from an id named songLoader.
   */
  @NonNull
  public final AVLoadingIndicatorView songLoader;

  @NonNull
  public final TextView songName;

  /**
   * Fills every field as given, with no null check, so a binding built directly can hold whatever
   * views the caller passes.
   */
  public DialogItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView position,
      @NonNull Button btnNo,
      @NonNull FrameLayout container,
      @NonNull LinearLayout song,
      @NonNull AVLoadingIndicatorView songLoader,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.position = position;
    this.btnNo = btnNo;
    this.container = container;
    this.song = song;
    this.songLoader = songLoader;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params here. It receives the root only through the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemDetailBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that failed. For
    // example, a missing song row leaves id on the song id.
    missingId: {
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }
      id = R.id.button_016d;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.song;
      LinearLayout song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView songLoader = ViewBindings.findChildViewById(rootView, id);
      if (songLoader == null) {
        break missingId;
      }
      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }
      // Succeeds only after all six lookups; the root must also be a LinearLayout for the cast to
      // pass.
      return new DialogItemDetailBinding((LinearLayout) rootView, position, btnNo, container, song, songLoader, songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, carrying the resource name of the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
