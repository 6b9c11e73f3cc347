/*
 * Gives the messages screen typed access to nine members found under its coordinator root: a close
 * button, a frame content area, an empty-state layout, a loader image, the nested app-bar binding
 * and four text views. inflate builds the tree from the activity_messages layout and passes it to
 * bind. bind looks each view up in turn and only then calls the constructor, so any instance it
 * returns has every field set. Several fields are named apart from their ids; for example, title
 * comes from R.id.msisdnInput and time from R.id.view5.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_messages layout. */
public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final FrameLayout contentNieFrameLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final ViewAppBarBinding binding;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtHistoryPlaceholder;

  public ActivityMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button close,
      @NonNull FrameLayout contentNieFrameLayout,
      @NonNull LinearLayout emptyLayout,
      @NonNull ImageView loader,
      @NonNull ViewAppBarBinding binding,
      @NonNull TextView date,
      @NonNull TextView time,
      @NonNull TextView title,
      @NonNull TextView txtHistoryPlaceholder) {
    this.rootView = rootView;
    this.close = close;
    this.contentNieFrameLayout = contentNieFrameLayout;
    this.emptyLayout = emptyLayout;
    this.loader = loader;
    this.binding = binding;
    this.date = date;
    this.time = time;
    this.title = title;
    this.txtHistoryPlaceholder = txtHistoryPlaceholder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root, so the caller must
    // attach it and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    // parent is dereferenced only here, so a caller that asks to attach must pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The close button is looked up under R.id.button_0137; its field name comes from this line,
      // not from the id.
      id = R.id.button_0137;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.contentNieFrameLayout;
      FrameLayout contentNieFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentNieFrameLayout == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.imageView_03a5;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.binding;
      View bindingView = ViewBindings.findChildViewById(rootView, id);
      if (bindingView == null) {
        break missingId;
      }
      // The app-bar view is bound as soon as it is found, before the text views are checked. A
      // failure inside ViewAppBarBinding.bind therefore surfaces ahead of any missing text view.
      ViewAppBarBinding binding = ViewAppBarBinding.bind(bindingView);
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.view5;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      // title is read from the view with id msisdnInput, so renaming either side means changing
      // this line to match.
      id = R.id.msisdnInput;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.txtHistoryPlaceholder;
      TextView txtHistoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryPlaceholder == null) {
        break missingId;
      }
      return new ActivityMessagesBinding((CoordinatorLayout) rootView, close, contentNieFrameLayout, emptyLayout, loader, binding, date, time, title, txtHistoryPlaceholder);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into the full resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
