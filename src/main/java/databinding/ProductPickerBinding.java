/*
 * Binds the product_picker layout, a LinearLayout root with progress, image, text, scroll and list
 * views, to final fields. bind looks up each child id in order; on the first miss it throws a
 * NullPointerException whose message carries that id's resource name. inflate builds the tree and
 * calls bind. Several fields have names that differ from their layout ids, so check in bind which
 * id fills a field rather than trusting its name. The root is stored twice, as rootView and as
 * rootLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the product_picker layout. */
public final class ProductPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the id R.id.progressLabel, not from an id named progressText.
   */
  @NonNull
  public final TextView progressText;

  /**
   * Filled from R.id.linearProgressIndicator_00c0.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Filled from R.id.image.
   */
  @NonNull
  public final ImageView leadingImage;

  /**
   * Filled from R.id.optionalImage; bind throws if that id is absent from the layout.
   */
  @Nullable
  public final ImageView iconView;

  @NonNull
  public final ImageView actionImage;

  /**
   * Filled from R.id.shapeableImageView_03e6.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView secondaryImage;

  /**
   * The same object as rootView: bind passes the root for both parameters, so it has no lookup of
   * its own.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * Filled from R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView optionsList;

  /**
   * Filled from R.id.primaryText.
   */
  @NonNull
  public final TextView durationText;

  /**
   * Filled from R.id.secondaryText.
   */
  @NonNull
  public final TextView infoText;

  /**
   * Filled from R.id.textView_099b.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.msisdnInput and typed as TextView, so an EditText at that id also fits, since
   * EditText extends TextView.
   */
  @NonNull
  public final TextView subtitleText;

  public ProductPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView progressText,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull LinearLayout progressLayout,
      @NonNull ImageView leadingImage,
      @Nullable ImageView iconView,
      @NonNull ImageView actionImage,
      @NonNull ShapeableImageView coverImage,
      @NonNull ImageView secondaryImage,
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout detailsLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull RecyclerView optionsList,
      @NonNull TextView durationText,
      @NonNull TextView infoText,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.progressText = progressText;
    this.progressIndicator = progressIndicator;
    this.progressLayout = progressLayout;
    this.leadingImage = leadingImage;
    this.iconView = iconView;
    this.actionImage = actionImage;
    this.coverImage = coverImage;
    this.secondaryImage = secondaryImage;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.detailsLayout = detailsLayout;
    this.scrollView = scrollView;
    this.loadingIndicator = loadingIndicator;
    this.optionsList = optionsList;
    this.durationText = durationText;
    this.infoText = infoText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_picker, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPickerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The constructor's nineteen values come from seventeen lookups plus the root passed twice.
    // Each lookup breaks out on null with id set for the message.
    missingId: {
      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }
      id = R.id.linearProgressIndicator_00c0;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }
      id = R.id.optionalImage;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }
      id = R.id.shapeableImageView_03e6;
      // Typed as the Material ShapeableImageView, so a plain ImageView under this id fails the
      // cast with ClassCastException.
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.primaryText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = R.id.secondaryText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.textView_099b;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Argument order must track the constructor. Many neighbours share the ImageView,
      // LinearLayout or TextView type, so a swap would compile and silently bind the wrong view.
      // rootView fills both the first and the tenth slot.
      return new ProductPickerBinding((LinearLayout) rootView, progressLabel, progressIndicator, progressLayout, leadingImage, iconView, actionImage, coverImage, secondaryImage, (LinearLayout) rootView, contentLayout, detailsLayout, scrollView, loadingIndicator, recyclerView, durationText, infoText, titleText, subtitleText);
    }
    // Example: with msisdnInput missing, all sixteen earlier lookups pass, id holds
    // R.id.msisdnInput, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
