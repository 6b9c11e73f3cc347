/*
 * Binds the profile-editing screen: inflate builds the layout and bind looks up eighteen views by
 * id in a fixed order, from the toolbar through the picture rows, text fields, gender text and
 * images to the progress bar. Any absent view stops the lookups and raises NullPointerException
 * naming it. Otherwise the root is cast to CoordinatorLayout and all views go to the constructor.
 * The constructor also stores four second names for views it already holds, so both names of each
 * pair refer to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_edit_profile layout. */
public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout changePictureLayout;

  @NonNull
  public final LinearLayout facebookPictureLayout;

  @NonNull
  public final LinearLayout familyPictureLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etDisplayName;

  /**
   * email and age lack the et prefix the other text fields use, but they are EditTexts found by
   * ids of exactly those names.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText age;

  /**
   * A TextView rather than an EditText, unlike the other text fields around it.
   */
  @NonNull
  public final TextView tvGender;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same views under the names EditProfileBindingFunction reads: the gender text made
   * read-only, the gender row that opens its picker, and the rows that pick the profile picture
   * and the background picture (the background image itself).
   */
  @NonNull
  public final TextView selectionField;

  /**
   * Typed as View, so code reaching genderLayout through this name gets only View methods without
   * a cast.
   */
  @NonNull
  public final View selectionRow;

  @NonNull
  public final View optionsRow;

  /**
   * Typed as View although it holds backgroundImage, so ImageView methods need a cast when called
   * through this name.
   */
  @NonNull
  public final View detailsRow;

  public EditProfileBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull Button saveButton,
      @NonNull LinearLayout changePictureLayout,
      @NonNull LinearLayout facebookPictureLayout,
      @NonNull LinearLayout familyPictureLayout,
      @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout ageLayout,
      @NonNull LinearLayout genderLayout,
      @NonNull EditText etFirstName,
      @NonNull EditText etLastName,
      @NonNull EditText etDisplayName,
      @NonNull EditText email,
      @NonNull EditText etPhone,
      @NonNull EditText age,
      @NonNull TextView tvGender,
      @NonNull ImageView profileImage,
      @NonNull ImageView backgroundImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.changePictureLayout = changePictureLayout;
    this.facebookPictureLayout = facebookPictureLayout;
    this.familyPictureLayout = familyPictureLayout;
    this.nameLayout = nameLayout;
    this.ageLayout = ageLayout;
    this.genderLayout = genderLayout;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etDisplayName = etDisplayName;
    this.email = email;
    this.etPhone = etPhone;
    this.age = age;
    this.tvGender = tvGender;
    this.profileImage = profileImage;
    this.backgroundImage = backgroundImage;
    this.progressBar = progressBar;
    // Set from the same arguments as the primary fields, so each second name always matches its
    // source field; changing either argument here changes both names.
    this.selectionField = tvGender;
    this.selectionRow = genderLayout;
    this.optionsRow = changePictureLayout;
    this.detailsRow = backgroundImage;
  }

  /**
   * Returns the same root that bind received, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    // Inflating with parent but not attaching lets addView keep the params built for that parent.
    View root = inflater.inflate(R.layout.databinding_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Worked case: if tvGender is absent, the lookups for profileImage, backgroundImage and
    // progressBar never run, and the message names tvGender even if those views are absent too.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.changePictureLayout;
      LinearLayout changePictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePictureLayout == null) {
        break missingId;
      }
      id = R.id.facebookPictureLayout;
      LinearLayout facebookPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookPictureLayout == null) {
        break missingId;
      }
      id = R.id.familyPictureLayout;
      LinearLayout familyPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyPictureLayout == null) {
        break missingId;
      }
      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }
      id = R.id.ageLayout;
      LinearLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }
      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }
      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }
      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }
      id = R.id.etDisplayName;
      EditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.age;
      EditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }
      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }
      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only reached when all eighteen lookups found a view. A root that is a ViewGroup of another
      // class still fails here with ClassCastException.
      return new EditProfileBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, toolbar, saveButton, changePictureLayout, facebookPictureLayout, familyPictureLayout, nameLayout, ageLayout, genderLayout, etFirstName, etLastName, etDisplayName, email, etPhone, age, tvGender, profileImage, backgroundImage, progressBar);
    }
    // getResourceName maps the last id assigned before the break back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
