/*
 * Holds typed references to the add-to-playlist dialog layout: its LinearLayout root and eleven
 * child views, including the name field, save button, audio and video options and a loader. Either
 * inflate overload inflates that layout and hands the root to bind. bind looks up each child id in
 * a fixed order and builds the binding only once every lookup has succeeded; otherwise it throws,
 * naming the first id it could not find. The instance holds only its final fields, and
 * getInputField and getProgressBar return the same objects as etName and loader.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the fragment_dialog_add_to_playlist layout. */
public final class FragmentDialogAddToPlaylistBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final View audioOption;

  @NonNull
  public final View videoOption;

  @NonNull
  public final View typeSelector;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivAudioCheckbox;

  @NonNull
  public final ImageView ivVideoCheckbox;

  @NonNull
  public final AVLoadingIndicatorView loader;

  /**
   * Stores the given references without checking them; the fields are non-null only because bind
   * calls this after every lookup has succeeded.
   */
  public FragmentDialogAddToPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull ImageView ivClose,
      @NonNull EditText etName,
      @NonNull TextView btnSave,
      @NonNull View audioOption,
      @NonNull View videoOption,
      @NonNull View typeSelector,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivAudioCheckbox,
      @NonNull ImageView ivVideoCheckbox,
      @NonNull AVLoadingIndicatorView loader) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.etName = etName;
    this.btnSave = btnSave;
    this.audioOption = audioOption;
    this.videoOption = videoOption;
    this.typeSelector = typeSelector;
    this.tvTitle = tvTitle;
    this.ivAudioCheckbox = ivAudioCheckbox;
    this.ivVideoCheckbox = ivVideoCheckbox;
    this.loader = loader;
  }

  /** The playlist name input, as the dialog's loading state clears it. */
  @NonNull
  public EditText getInputField() {
    // Returns the field itself, so work done through either name acts on the same EditText.
    return etName;
  }

  /** The loader, as the dialog's loading state shows it. */
  @NonNull
  public AVLoadingIndicatorView getProgressBar() {
    return loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view, and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_dialog_add_to_playlist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddToPlaylistBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the failed view; for
    // example, if container and ivClose are found but etName is absent, the message names etName.
    missingId: {
      id = R.id.container;
      // ViewBindings.findChildViewById searches the children of rootView, so the root itself is
      // never matched against an id.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.audioOption;
      View audioOption = ViewBindings.findChildViewById(rootView, id);
      if (audioOption == null) {
        break missingId;
      }
      id = R.id.videoOption;
      View videoOption = ViewBindings.findChildViewById(rootView, id);
      if (videoOption == null) {
        break missingId;
      }
      id = R.id.typeSelector;
      View typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.ivAudioCheckbox;
      ImageView ivAudioCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCheckbox == null) {
        break missingId;
      }
      id = R.id.ivVideoCheckbox;
      ImageView ivVideoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCheckbox == null) {
        break missingId;
      }
      id = R.id.loader;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is handed the root of another layout.
      return new FragmentDialogAddToPlaylistBinding((LinearLayout) rootView, container, ivClose, etName, btnSave, audioOption, videoOption, typeSelector, tvTitle, ivAudioCheckbox, ivVideoCheckbox, loader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
