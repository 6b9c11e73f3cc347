package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_edit_profile layout. */
public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public EditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull Button saveButton,
      @NonNull LinearLayout changePictureLayout,
      @NonNull LinearLayout facebookPictureLayout,
      @NonNull LinearLayout familyPictureLayout,
      @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout ageLayout,
      @NonNull LinearLayout genderLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.changePictureLayout = changePictureLayout;
    this.facebookPictureLayout = facebookPictureLayout;
    this.familyPictureLayout = familyPictureLayout;
    this.nameLayout = nameLayout;
    this.ageLayout = ageLayout;
    this.genderLayout = genderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
      return new EditProfileBinding((LinearLayout) rootView, toolbar, saveButton, changePictureLayout, facebookPictureLayout, familyPictureLayout, nameLayout, ageLayout, genderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
