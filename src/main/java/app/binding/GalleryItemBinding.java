/*
 * Binds one item layout that comes in two forms sharing a class: a LinearLayout root whose five
 * slots are TextViews, and a FrameLayout root whose five slots are ImageViews. bind picks the form
 * by the root's runtime type, and the form fixes variant, which in turn decides the cast in
 * getRoot. The five slot fields are typed as plain View so that either form fits. The getters at
 * the end hand out the same five views under several names each, and only the last three cast to
 * TextView.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galraro.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryItemBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held: 0 and 1 have a LinearLayout root, others a FrameLayout
  public final int variant;

  /**
   * Declared as ViewGroup so that both root forms fit; getRoot narrows it back using variant.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View ivIcon;

  @NonNull
  public final View ivOverlay;

  @NonNull
  public final View ivThumbnail;

  @NonNull
  public final View viewBadge;

  @NonNull
  public final View viewPreview;

  /**
   * Constructor for the FrameLayout form; bind passes variant 2. getRoot casts the root to
   * FrameLayout for any variant other than 0 or 1, so the variant given must match the root's real
   * type, or getRoot throws ClassCastException.
   */
  public GalleryItemBinding(@NonNull ViewGroup rootView, @NonNull ImageView ivIcon,
      @NonNull View ivOverlay, @NonNull View ivThumbnail, @NonNull View viewBadge,
      @NonNull View viewPreview, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivOverlay = ivOverlay;
    this.ivThumbnail = ivThumbnail;
    this.viewBadge = viewBadge;
    this.viewPreview = viewPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example: the LinearLayout form built by the second constructor has variant 1 and takes the
    // LinearLayout cast, while bind's FrameLayout form has variant 2 and falls to default.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // The voted-track row (R.layout.gallery_item) is the LinearLayout form, of texts.
    if (rootView instanceof LinearLayout) {
      // The arguments follow the second constructor, whose parameters begin with ivThumbnail, so
      // each found view lands in the field of its own ID.
      return new GalleryItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_thumbnail),
          rootView.findViewById(R.id.view_badge), rootView.findViewById(R.id.view_preview),
          rootView.findViewById(R.id.iv_icon), rootView.findViewById(R.id.iv_overlay));
    }
    // id is set to each ID just before that ID is looked up, so when the block is left it names
    // the first missing view. For example, if iv_overlay is absent, id is R.id.iv_overlay.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon != null) {
        id = R.id.iv_overlay;
        ImageView ivOverlay = ViewBindings.findChildViewById(rootView, R.id.iv_overlay);
        if (ivOverlay != null) {
          id = R.id.iv_thumbnail;
          ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, R.id.iv_thumbnail);
          if (ivThumbnail != null) {
            id = R.id.view_badge;
            ImageView viewBadge = ViewBindings.findChildViewById(rootView, R.id.view_badge);
            if (viewBadge != null) {
              id = R.id.view_preview;
              ImageView viewPreview = ViewBindings.findChildViewById(rootView, R.id.view_preview);
              if (viewPreview != null) {
                // Reached only for a root that is not a LinearLayout; the cast takes it to be a
                // FrameLayout, and the binding is tagged variant 2.
                return new GalleryItemBinding((FrameLayout) rootView, ivIcon, ivOverlay, ivThumbnail,
                    viewBadge, viewPreview, 2);
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // shows the ID's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Constructor for the LinearLayout form, always variant 1, with the five slots as TextViews. Its
   * parameter order differs from the first constructor, so callers must go by these names.
   */
  public GalleryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivThumbnail,
      @NonNull TextView viewBadge, @NonNull TextView viewPreview, @NonNull TextView ivIcon,
      @NonNull TextView ivOverlay) {
    this.variant = 1;
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.viewBadge = viewBadge;
    this.viewPreview = viewPreview;
    this.ivIcon = ivIcon;
    this.ivOverlay = ivOverlay;
  }

  // The FrameLayout form is the download-state widget; its readers name the frame and the state icons.
  @NonNull public ViewGroup getContainer() { return rootView; }
  @NonNull public ViewGroup getSyncFrame() { return rootView; }
  @NonNull public ViewGroup getDownloadFrame() { return rootView; }
  @NonNull public View getCompleteIcon() { return ivIcon; }
  @NonNull public View getSyncCompleted() { return ivIcon; }
  @NonNull public View getImageOne() { return ivIcon; }
  @NonNull public View getIdleIcon() { return ivOverlay; }
  @NonNull public View getSyncDownload() { return ivOverlay; }
  @NonNull public View getImageTwo() { return ivOverlay; }
  @NonNull public View getProgressIcon() { return ivThumbnail; }
  @NonNull public View getImageThree() { return ivThumbnail; }
  @NonNull public View getPendingIcon() { return viewBadge; }
  @NonNull public View getImageFour() { return viewBadge; }
  @NonNull public View getErrorIcon() { return viewPreview; }
  @NonNull public View getSyncReDownload() { return viewPreview; }
  @NonNull public View getImageFive() { return viewPreview; }
  @NonNull public View getPreview() { return viewPreview; }
  @NonNull public View getThumbnail() { return ivThumbnail; }
  /**
   * These three getters cast to TextView, so they suit only the LinearLayout form. On the
   * FrameLayout form the slots are ImageViews, and the cast throws ClassCastException.
   */
  @NonNull public TextView getBadge() { return (TextView) viewBadge; }
  @NonNull public TextView getOverlay() { return (TextView) ivOverlay; }
  @NonNull public TextView getIcon() { return (TextView) ivIcon; }
}
