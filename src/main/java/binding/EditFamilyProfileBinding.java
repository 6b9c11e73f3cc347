/*
 * Binds the views of the edit_family_profile layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up each of the thirteen child views by id in a fixed order and stops at the first missing
 * one with a NullPointerException naming it. Once built, the binding holds only final references.
 * The accessor methods at the end return fields already bound, except getErrorText, which searches
 * the tree on each call.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the edit_family_profile layout. */
public final class EditFamilyProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to CoordinatorLayout, so a root
   * of any other type fails with a ClassCastException when the binding is built.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView header;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button photoButton;

  /**
   * Declared as TextView although named a button; the view carrying R.id.saveButton must be a
   * TextView or a subclass such as Button, or the typed assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View contentView;

  @NonNull
  public final EditText ageInput;

  /**
   * Stores the given views unchanged and does no lookups or checks, so code calling it directly
   * must supply the right views itself.
   */
  public EditFamilyProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView title,
      @NonNull TextView header,
      @NonNull NestedScrollView scrollView,
      @NonNull Button photoButton,
      @NonNull TextView saveButton,
      @NonNull EditText nameEditText,
      @NonNull Button deleteButton,
      @NonNull FrameLayout deleteContainer,
      @NonNull ImageView profileImage,
      @NonNull ProgressBar progress,
      @NonNull View contentView,
      @NonNull EditText ageInput) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.header = header;
    this.scrollView = scrollView;
    this.photoButton = photoButton;
    this.saveButton = saveButton;
    this.nameEditText = nameEditText;
    this.deleteButton = deleteButton;
    this.deleteContainer = deleteContainer;
    this.profileImage = profileImage;
    this.progress = progress;
    this.contentView = contentView;
    this.ageInput = ageInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFamilyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFamilyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, which bind needs; inflate would
    // return the parent instead if asked to attach. The parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.edit_family_profile, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFamilyProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still set to the view
    // that was not found; reaching the end returns the finished binding.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the descendants of rootView; a found view of the wrong type
      // fails this assignment with a ClassCastException rather than yielding null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.photoButton;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }
      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }
      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.deleteContainer;
      FrameLayout deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }
      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.ageInput;
      EditText ageInput = ViewBindings.findChildViewById(rootView, id);
      if (ageInput == null) {
        break missingId;
      }
      return new EditFamilyProfileBinding((CoordinatorLayout) rootView, toolbar, title, header, scrollView, photoButton, saveButton, nameEditText, deleteButton, deleteContainer, profileImage, progress, contentView, ageInput);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // title view, for example, is reported by its resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The profile request handlers read these views under their roles' names.
  @NonNull public EditText getNameInput() { return nameEditText; }
  /**
   * Returns the same view as getNameInput, so both names act on one field.
   */
  @NonNull public EditText getInputField() { return nameEditText; }
  @NonNull public ProgressBar getProgressView() { return progress; }

  /** The error line under the form; the request handlers clear and hide it. */
  @NonNull public TextView getErrorText() { return rootView.findViewById(R.id.errorText); }
}
