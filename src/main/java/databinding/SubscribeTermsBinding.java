/*
 * Binds the subscription terms layout: a LinearLayout root and five required children. inflate
 * builds the tree from the layout and passes it to bind. bind looks up the children in a fixed
 * order and returns a holder only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

/** View binding for the subscription terms layout. */
public final class SubscribeTermsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Despite its name, this field is typed TextView, so the view under this id must be a TextView
   * or subclass.
   */
  @NonNull
  public final TextView firstContainer;

  @NonNull
  public final Button firstButton;

  /**
   * Typed Button; a view of another class under this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button firstLoader;

  public SubscribeTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstSection,
      @NonNull FrameLayout contentFrame,
      @NonNull TextView firstContainer,
      @NonNull Button firstButton,
      @NonNull Button firstLoader) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.contentFrame = contentFrame;
    this.firstContainer = firstContainer;
    this.firstButton = firstButton;
    this.firstLoader = firstLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only lends layout params. The addView
    // below runs only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.databinding_subscribe_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeTermsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups follow the field order. If contentFrame and firstLoader are both absent, the message
    // names contentFrame, the earlier lookup.
    missingId: {
      id = R.id.firstSection;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.firstContainer;
      TextView firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.firstLoader;
      Button firstLoader = ViewBindings.findChildViewById(rootView, id);
      if (firstLoader == null) {
        break missingId;
      }
      // The root is cast only here, after all five children are found, so a non-LinearLayout root
      // fails with ClassCastException rather than the missing-view message.
      return new SubscribeTermsBinding((LinearLayout) rootView, firstSection, contentFrame, firstContainer, firstButton, firstLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
