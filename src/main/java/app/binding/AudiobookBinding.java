/*
 * Binds the audiobook layout: the root LinearLayout plus nine required child views, among them a
 * nested LinearLayout, text views for title, author and description, several image views and two
 * plain views. inflate builds the tree detached and, if asked, adds it to the parent before
 * delegating to bind. bind walks the ids in a fixed order and either returns a fully populated
 * instance or throws. Every child is checked for null before construction, so a binding returned
 * by bind never holds a null child.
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

/** View binding for the audiobook layout. */
public final class AudiobookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View explicitBadge;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView coverContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View actionView;

  @NonNull
  public final ImageView thumbnail;

  public AudiobookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull View explicitBadge,
      @NonNull LinearLayout rootLayout,
      @NonNull TextView authorText,
      @NonNull TextView descriptionText,
      @NonNull ImageView coverContainer,
      @NonNull ImageView coverImage,
      @NonNull View actionView,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.explicitBadge = explicitBadge;
    this.rootLayout = rootLayout;
    this.authorText = authorText;
    this.descriptionText = descriptionText;
    this.coverContainer = coverContainer;
    this.coverImage = coverImage;
    this.actionView = actionView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.audiobook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, and the
    // block's last statement returns, so falling out of it happens only through a break. Example:
    // if titleText is present but explicitBadge is absent, id still equals R.id.explicitBadge when
    // the break happens, so that name appears in the message.
    missingId: {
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
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.coverContainer;
      ImageView coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.actionView;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AudiobookBinding((LinearLayout) rootView, titleText, explicitBadge, rootLayout, authorText, descriptionText, coverContainer, coverImage, actionView, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
