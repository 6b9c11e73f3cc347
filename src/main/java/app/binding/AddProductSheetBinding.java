/*
 * Binds the add_product_sheet layout: a LinearLayout root and nine children. The children are a
 * RecyclerView, an AVLoadingIndicatorView, two plain Views, a LinearLayout, an ImageView, two
 * TextViews and a Button. The constructor is private, so an instance comes only from bind, reached
 * directly or through the two inflate methods. bind checks each child right after looking it up
 * and throws a NullPointerException naming that ID at once. It constructs the binding only after
 * all nine are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.wang.avi.AVLoadingIndicatorView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

/** ViewBinding for R.layout.add_product_sheet. */
public final class AddProductSheetBinding implements ViewBinding {
  /**
   * The fields are public and final and are set once in the private constructor, so callers can
   * read them but the references never change after bind.
   */
  @NonNull public final LinearLayout rootView;
  @NonNull public final RecyclerView rvProducts;
  @NonNull public final AVLoadingIndicatorView animatedLoadingView;
  /**
   * animatedLoadingErrorView and errorView are both plain View with distinct IDs. Nothing here
   * ties either one to the loading indicator or changes its visibility.
   */
  @NonNull public final View animatedLoadingErrorView;
  @NonNull public final View errorView;
  @NonNull public final LinearLayout emptyAddProductContent;
  @NonNull public final ImageView emptyAddProductIcon;
  /**
   * The prefix and suffix are separate TextViews bound by separate IDs, so each holds its own
   * text.
   */
  @NonNull public final TextView emptyAddAudioMessagePrefix;
  @NonNull public final TextView emptyAddAudioMessageSuffix;
  @NonNull public final Button btnAdd;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all nine
   * lookups.
   */
  private AddProductSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProducts, @NonNull AVLoadingIndicatorView animatedLoadingView, @NonNull View animatedLoadingErrorView, @NonNull View errorView, @NonNull LinearLayout emptyAddProductContent, @NonNull ImageView emptyAddProductIcon, @NonNull TextView emptyAddAudioMessagePrefix, @NonNull TextView emptyAddAudioMessageSuffix, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.animatedLoadingView = animatedLoadingView;
    this.animatedLoadingErrorView = animatedLoadingErrorView;
    this.errorView = errorView;
    this.emptyAddProductContent = emptyAddProductContent;
    this.emptyAddProductIcon = emptyAddProductIcon;
    this.emptyAddAudioMessagePrefix = emptyAddAudioMessagePrefix;
    this.emptyAddAudioMessageSuffix = emptyAddAudioMessageSuffix;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.add_product_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductSheetBinding bind(@NonNull View rootView) {
    // Lookups search only the root's descendants. If rootView is not a ViewGroup, this first
    // lookup returns null and the message names rv_products.
    RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, R.id.rv_products);
    if (rvProducts == null) {
      // Each failed lookup throws at once with its own ID, so later views are never searched. For
      // example, if rv_products and animated_loading_view exist but animated_loading_error_view
      // does not, the message names that third ID.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_products)));
    }
    // The result is cast to AVLoadingIndicatorView at assignment, so a view of another class with
    // this ID throws ClassCastException rather than the missing-view message.
    AVLoadingIndicatorView animatedLoadingView = ViewBindings.findChildViewById(rootView, R.id.animated_loading_view);
    if (animatedLoadingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.animated_loading_view)));
    }
    View animatedLoadingErrorView = ViewBindings.findChildViewById(rootView, R.id.animated_loading_error_view);
    if (animatedLoadingErrorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.animated_loading_error_view)));
    }
    View errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_view)));
    }
    LinearLayout emptyAddProductContent = ViewBindings.findChildViewById(rootView, R.id.empty_add_product_content);
    if (emptyAddProductContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_add_product_content)));
    }
    ImageView emptyAddProductIcon = ViewBindings.findChildViewById(rootView, R.id.empty_add_product_icon);
    if (emptyAddProductIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_add_product_icon)));
    }
    TextView emptyAddAudioMessagePrefix = ViewBindings.findChildViewById(rootView, R.id.empty_add_audio_message_prefix);
    if (emptyAddAudioMessagePrefix == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_add_audio_message_prefix)));
    }
    TextView emptyAddAudioMessageSuffix = ViewBindings.findChildViewById(rootView, R.id.empty_add_audio_message_suffix);
    if (emptyAddAudioMessageSuffix == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_add_audio_message_suffix)));
    }
    Button btnAdd = ViewBindings.findChildViewById(rootView, R.id.btn_add);
    if (btnAdd == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_add)));
    }
    // The cast requires a LinearLayout root. The argument order must match the private
    // constructor, because two pairs of parameters share a type (two Views, two TextViews) and a
    // swap would still compile.
    return new AddProductSheetBinding((LinearLayout) rootView, rvProducts, animatedLoadingView, animatedLoadingErrorView, errorView, emptyAddProductContent, emptyAddProductIcon, emptyAddAudioMessagePrefix, emptyAddAudioMessageSuffix, btnAdd);
  }
}
