/*
 * Inflates or wraps the story_share layout and holds typed references to its root, an ImageView,
 * three LinearLayouts and four TextViews. bind finds eight children by id and throws naming the
 * first one absent. The root is exposed through two fields. Several field names differ from the
 * ids they are bound from, so the id used for each lookup is what ties a field to the layout.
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

/** View binding for the story_share layout. */
public final class StoryShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the same LinearLayout object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Bound from R.id.textView_08e1. secondText and thirdText come from textView_0907 and
   * textView_092d.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Bound from R.id.msisdnInput, which must be a TextView or a subclass.
   */
  @NonNull
  public final TextView titleText;

  public StoryShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView,
      @NonNull LinearLayout root,
      @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.root = root;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so bind receives the layout's root,
    // which it stores twice.
    View root = inflater.inflate(R.layout.story_share, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryShareBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The field is imageView, but the id looked up is imageView_00eb.
      id = R.id.imageView_00eb;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }
      id = R.id.textView_08e1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.textView_0907;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.textView_092d;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      // A view with this id that is not a TextView throws ClassCastException on assignment.
      id = R.id.msisdnInput;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // rootView is cast once per argument and fills both rootView and root. A non-LinearLayout
      // root throws at the first cast.
      return new StoryShareBinding((LinearLayout) rootView, imageView, (LinearLayout) rootView, firstLayout, secondLayout, thirdLayout, firstText, secondText, thirdText, titleText);
    }
    // Example: if the three layouts are found but textView_08e1 is not, id holds that constant and
    // the message ends in id/textView_08e1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
