/*
 * Binds the dialog_list_item_video layout: a LinearLayout root with a FrameLayout container, a
 * close image, a RelativeLayout bottom bar and a SeekBar. bind looks up these four children by id
 * in that order. It builds the binding when all exist and throws, naming the first absent id,
 * otherwise. Both inflate overloads just inflate the layout and hand the root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the dialog_list_item_video layout. */
public final class DialogListItemVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the frameLayout_02b9 id.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Filled from the imageView5 id.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Filled from the relativeLayout id.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * Filled from the pSeekbar id. Its range and listener are not set here.
   */
  @NonNull
  public final SeekBar seekBar;

  public DialogListItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull ImageView closeButton,
      @NonNull RelativeLayout bottomContainer,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.bottomContainer = bottomContainer;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching; the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. attachToParent only controls the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemVideoBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The four lookups run in field order. For example, a missing seek bar is reported only after
    // the other three are found.
    missingId: {
      id = R.id.frameLayout_02b9;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.imageView5;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.relativeLayout;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      id = R.id.pSeekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      // Requires a LinearLayout root for the cast; any other root type throws ClassCastException.
      return new DialogListItemVideoBinding((LinearLayout) rootView, container, closeButton, bottomContainer, seekBar);
    }
    // Reports the resource name of the id whose lookup failed, which is held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
