/*
 * Holds typed references to the views of the dialog_header_album layout, whose root is a
 * LinearLayout. The two inflate methods both end in bind, and bind also accepts a root that was
 * inflated elsewhere. bind looks up seven child views by id in a fixed order and builds the
 * binding only when all of them are found. If any is absent it throws, naming the first missing
 * id. Every field is final and set once by the constructor, so a binding stays tied to the one
 * view tree it was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the dialog_header_album layout. */
public final class DialogHeaderAlbumBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns this same view, and bind casts the inflated root to
   * LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView createNewAlarm;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ShapeableImageView albumArtImage;

  /**
   * Despite its name, this field is typed as a ShapeableImageView, so it holds an image, not text.
   */
  @NonNull
  public final ShapeableImageView albumDescription;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final AVLoadingIndicatorView loaderFadeOut;

  /**
   * Only stores the views it is given and checks nothing, so bind is the path that guarantees each
   * view exists.
   */
  public DialogHeaderAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createNewAlarm,
      @NonNull FrameLayout titleBar,
      @NonNull ShapeableImageView albumArtImage,
      @NonNull ShapeableImageView albumDescription,
      @NonNull TextView albumName,
      @NonNull ImageView backdrop,
      @NonNull AVLoadingIndicatorView loaderFadeOut) {
    this.rootView = rootView;
    this.createNewAlarm = createNewAlarm;
    this.titleBar = titleBar;
    this.albumArtImage = albumArtImage;
    this.albumDescription = albumDescription;
    this.albumName = albumName;
    this.backdrop = backdrop;
    this.loaderFadeOut = loaderFadeOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root and not parent.
    // parent only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_header_album, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderAlbumBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.createNewAlarm;
      ImageView createNewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (createNewAlarm == null) {
        break missingId;
      }
      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.albumArtImage;
      ShapeableImageView albumArtImage = ViewBindings.findChildViewById(rootView, id);
      if (albumArtImage == null) {
        break missingId;
      }
      id = R.id.albumDescription;
      ShapeableImageView albumDescription = ViewBindings.findChildViewById(rootView, id);
      if (albumDescription == null) {
        break missingId;
      }
      id = R.id.albumName;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }
      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }
      id = R.id.loaderFadeOut;
      AVLoadingIndicatorView loaderFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (loaderFadeOut == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new DialogHeaderAlbumBinding((LinearLayout) rootView, createNewAlarm, titleBar, albumArtImage, albumDescription, albumName, backdrop, loaderFadeOut);
    }
    // Reached only through a break, with id holding the first lookup that returned null. For
    // example, if createNewAlarm is found and titleBar is not, id holds the titleBar id, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
