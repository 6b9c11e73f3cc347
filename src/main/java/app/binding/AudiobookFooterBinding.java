/*
 * Binds the audiobook_footer layout: a LinearLayout root with an author header, a LinearLayout
 * container for the author's books, a loading indicator from the AVLoadingIndicatorView library,
 * an error text and three more text views for review, report and options. The constructor is
 * private, so an instance can come only from bind or the inflate overloads that feed it, and bind
 * checks all seven children before construction. bind tests the views one at a time and throws as
 * soon as one is missing, so the ids after it are never looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wang.avi.AVLoadingIndicatorView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

/** ViewBinding for R.layout.audiobook_footer. */
public final class AudiobookFooterBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView authorHeader;
  @NonNull public final LinearLayout authorBooks;
  @NonNull public final AVLoadingIndicatorView loadingView;
  @NonNull public final TextView errorText;
  @NonNull public final TextView reviewButton;
  @NonNull public final TextView reportButton;
  @NonNull public final TextView optionsButton;

  private AudiobookFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView authorHeader, @NonNull LinearLayout authorBooks, @NonNull AVLoadingIndicatorView loadingView, @NonNull TextView errorText, @NonNull TextView reviewButton, @NonNull TextView reportButton, @NonNull TextView optionsButton) {
    this.rootView = rootView;
    this.authorHeader = authorHeader;
    this.authorBooks = authorBooks;
    this.loadingView = loadingView;
    this.errorText = errorText;
    this.reviewButton = reviewButton;
    this.reportButton = reportButton;
    this.optionsButton = optionsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the footer with no parent, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the footer's own root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.audiobook_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookFooterBinding bind(@NonNull View rootView) {
    // Checks run in field order, and each failure builds its message from the id it just tested;
    // for example, a layout lacking only error_text passes three checks and fails at the fourth,
    // with that id's resource name in the message.
    TextView authorHeader = ViewBindings.findChildViewById(rootView, R.id.author_header);
    if (authorHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.author_header)));
    }
    LinearLayout authorBooks = ViewBindings.findChildViewById(rootView, R.id.author_books);
    if (authorBooks == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.author_books)));
    }
    AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
    if (loadingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loading_view)));
    }
    TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
    if (errorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.error_text)));
    }
    TextView reviewButton = ViewBindings.findChildViewById(rootView, R.id.review_button);
    if (reviewButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.review_button)));
    }
    TextView reportButton = ViewBindings.findChildViewById(rootView, R.id.report_button);
    if (reportButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.report_button)));
    }
    TextView optionsButton = ViewBindings.findChildViewById(rootView, R.id.options_button);
    if (optionsButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.options_button)));
    }
    // All seven lookups passed, so every field is non-null; the root cast still throws if the
    // layout's root is not a LinearLayout.
    return new AudiobookFooterBinding((LinearLayout) rootView, authorHeader, authorBooks, loadingView, errorText, reviewButton, reportButton, optionsButton);
  }
}
