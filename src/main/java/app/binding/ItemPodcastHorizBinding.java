/*
 * Wraps the item_podcast_horiz layout: inflate creates the row, and bind finds two description
 * texts, a plain view, a detail text and an image. bind returns a binding over the LinearLayout
 * root, or throws a NullPointerException naming the first ID not found.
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

/** View binding for the item_podcast_horiz layout. */
public final class ItemPodcastHorizBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionText1;

  /**
   * labelE is typed only as View, so any view class under its ID binds, and callers get just View
   * methods.
   */
  @NonNull
  public final View labelE;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView imageView;

  /**
   * Stores the views as given. descriptionText, descriptionText1 and detailView are all TextViews,
   * so the constructor cannot catch them being passed in a different order.
   */
  public ItemPodcastHorizBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText,
      @NonNull TextView descriptionText1,
      @NonNull View labelE,
      @NonNull TextView detailView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.descriptionText1 = descriptionText1;
    this.labelE = labelE;
    this.detailView = detailView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastHorizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastHorizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false lets parent set the root's layout params without adding the root. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_podcast_horiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastHorizBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if descriptionText1 is
    // missing, labelE, detailView and imageView are never searched, and the message names
    // descriptionText1.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.descriptionText1;
      TextView descriptionText1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText1 == null) {
        break missingId;
      }
      id = R.id.labelE;
      View labelE = ViewBindings.findChildViewById(rootView, id);
      if (labelE == null) {
        break missingId;
      }
      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemPodcastHorizBinding((LinearLayout) rootView, descriptionText, descriptionText1, labelE, detailView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
