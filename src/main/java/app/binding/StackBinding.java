/*
 * Inflates or wraps the stack layout and keeps typed references to its LinearLayout root, an
 * artwork ImageView, two TextViews and two badge views. Both inflate overloads end in bind, which
 * looks up all five children before constructing the binding. A missing child throws an exception
 * naming its id instead of leaving a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the stack layout. */
public final class StackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final TextView titleText;

  /**
   * Both badges are plain View, so the layout may use any view class for them. artwork and the two
   * texts need the narrower types.
   */
  @NonNull
  public final View explicitBadge;

  @NonNull
  public final View blockchainBadge;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views unchecked; only bind guarantees that they were found.
   */
  public StackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView artwork,
      @NonNull TextView titleText,
      @NonNull View explicitBadge,
      @NonNull View blockchainBadge,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.artwork = artwork;
    this.titleText = titleText;
    this.explicitBadge = explicitBadge;
    this.blockchainBadge = blockchainBadge;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params here. The addView below does the attaching, so
    // bind sees the layout's root.
    View root = inflater.inflate(R.layout.stack, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StackBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      View explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      id = R.id.blockchainBadge;
      View blockchainBadge = ViewBindings.findChildViewById(rootView, id);
      if (blockchainBadge == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // rootView must be a LinearLayout or this cast throws.
      return new StackBinding((LinearLayout) rootView, artwork, titleText, explicitBadge, blockchainBadge, subtitleText);
    }
    // Example: if only subtitleText is absent, four lookups pass, id is R.id.subtitleText, and the
    // message ends in id/subtitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
