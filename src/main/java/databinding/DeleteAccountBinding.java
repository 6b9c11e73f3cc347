package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_delete_account layout. */
public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final app.binding.ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final View deleteProgress;

  public DeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull app.binding.ToolbarLayoutBinding toolbarLayout,
      @NonNull Button deleteButton,
      @NonNull TextView userInfo,
      @NonNull ImageView profileImage,
      @NonNull ImageView premiumBadge,
      @NonNull ImageView verifiedBadge,
      @NonNull View deleteProgress) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.deleteButton = deleteButton;
    this.userInfo = userInfo;
    this.profileImage = profileImage;
    this.premiumBadge = premiumBadge;
    this.verifiedBadge = verifiedBadge;
    this.deleteProgress = deleteProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      app.binding.ToolbarLayoutBinding binding_toolbarLayout = app.binding.ToolbarLayoutBinding.bind(toolbarLayout);
      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }
      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.premiumBadge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }
      id = R.id.verifiedBadge;
      ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }
      id = R.id.deleteProgress;
      View deleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgress == null) {
        break missingId;
      }
      return new DeleteAccountBinding((LinearLayout) rootView, binding_toolbarLayout, deleteButton, userInfo, profileImage, premiumBadge, verifiedBadge, deleteProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
