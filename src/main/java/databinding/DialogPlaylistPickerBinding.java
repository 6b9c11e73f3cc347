/*
 * Binds the dialog_playlist_picker layout, whose root is a LinearLayout. It holds a button, an
 * EditText, a search frame, three image buttons, four LinearLayouts, a loading indicator and a
 * message label. bind resolves twelve children by id in field order and builds the binding only
 * when all twelve are found. A missing one stops the lookups and causes a NullPointerException
 * naming that id. The inflate overloads share this path, since both end by calling bind on the
 * inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/** View binding for the dialog_playlist_picker layout. */
public final class DialogPlaylistPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the button_0152 id.
   */
  @NonNull
  public final Button btnNo;

  /**
   * Filled from the nieEditText id; typed as EditText, so callers can read and change its text
   * through this field.
   */
  @NonNull
  public final EditText nieEditText;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final ImageView imageActionButton;

  /**
   * Filled from the image id, not from an id named searchButton.
   */
  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchedButton;

  @NonNull
  public final LinearLayout textActionButton;

  /**
   * Filled from the contentLayout id.
   */
  @NonNull
  public final LinearLayout top;

  /**
   * Filled from the linearLayout_04ff id. It is a LinearLayout, not a text view, despite the name
   * title.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Filled from the loadingIndicator id.
   */
  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final TextView message;

  /**
   * Takes the root plus twelve views and stores them unchecked. Argument order must match the
   * field order, since several parameters share a type and a swap would still compile.
   */
  public DialogPlaylistPickerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo,
      @NonNull EditText nieEditText,
      @NonNull FrameLayout search,
      @NonNull ImageView imageActionButton,
      @NonNull ImageView searchButton,
      @NonNull ImageView searchedButton,
      @NonNull LinearLayout textActionButton,
      @NonNull LinearLayout top,
      @NonNull LinearLayout title,
      @NonNull LinearLayout listLayout,
      @NonNull AVLoadingIndicatorView loader,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.nieEditText = nieEditText;
    this.search = search;
    this.imageActionButton = imageActionButton;
    this.searchButton = searchButton;
    this.searchedButton = searchedButton;
    this.textActionButton = textActionButton;
    this.top = top;
    this.title = title;
    this.listLayout = listLayout;
    this.loader = loader;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the returned View is this layout's root even when parent is
    // given. That keeps the bind below working on the right view.
    View root = inflater.inflate(R.layout.dialog_playlist_picker, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaylistPickerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each step sets id and then searches, so the break leaves id on the failing view. For
    // example, if contentLayout is missing, the first seven views were found, and the message
    // names contentLayout.
    missingId: {
      id = R.id.button_0152;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }
      id = R.id.nieEditText;
      EditText nieEditText = ViewBindings.findChildViewById(rootView, id);
      if (nieEditText == null) {
        break missingId;
      }
      id = R.id.search;
      FrameLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      id = R.id.imageActionButton;
      ImageView imageActionButton = ViewBindings.findChildViewById(rootView, id);
      if (imageActionButton == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.searchedButton;
      ImageView searchedButton = ViewBindings.findChildViewById(rootView, id);
      if (searchedButton == null) {
        break missingId;
      }
      id = R.id.textActionButton;
      LinearLayout textActionButton = ViewBindings.findChildViewById(rootView, id);
      if (textActionButton == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      id = R.id.linearLayout_04ff;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // Only reached when all twelve lookups succeed; the root must also be a LinearLayout for the
      // cast.
      return new DialogPlaylistPickerBinding((LinearLayout) rootView, btnNo, nieEditText, search, imageActionButton, searchButton, searchedButton, textActionButton, top, title, listLayout, loader, message);
    }
    // Converts the held id to its resource name, so the message names a layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
