/*
 * Binds the add_product_search layout: a LinearLayout root with ten typed children. The children
 * include a search EditText and a clear Button, a RecyclerView for results, a FrameLayout
 * container, separate empty-state and error layouts, an AVLoadingIndicatorView, an error TextView,
 * an ImageView and one more TextView. inflate either creates the tree and passes its root to bind,
 * or bind works on an existing root. bind looks up the children in declaration order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * that names the first missing ID.
 */
package app.binding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the add_product_search layout. */
public final class AddProductSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final FrameLayout searchContainer;

  /**
   * Separate from errorLayout; both are resolved by distinct IDs. Nothing in this class changes
   * their visibility.
   */
  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * The layout must declare an AVLoadingIndicatorView, or a compatible subclass, at the
   * loadingIndicator ID. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchPlaylistTypeTv;

  /**
   * Stores arguments without checks. The argument list in bind must keep this order, notably for
   * the several TextView and LinearLayout parameters, which a swap would not reveal at compile
   * time.
   */
  public AddProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch,
      @NonNull Button clearButton,
      @NonNull RecyclerView resultsList,
      @NonNull FrameLayout searchContainer,
      @NonNull LinearLayout emptyStateLayout,
      @NonNull LinearLayout errorLayout,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull TextView errorText, @NonNull ImageView searchIcon,
      @NonNull TextView searchPlaylistTypeTv) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.clearButton = clearButton;
    this.resultsList = resultsList;
    this.searchContainer = searchContainer;
    this.emptyStateLayout = emptyStateLayout;
    this.errorLayout = errorLayout;
    this.loadingIndicator = loadingIndicator;
    this.errorText = errorText;
    this.searchIcon = searchIcon;
    this.searchPlaylistTypeTv = searchPlaylistTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; the attach step is
    // explicit below.
    View root = inflater.inflate(R.layout.add_product_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductSearchBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks to the throw after this block, with id still naming that view. For
    // example, if etSearch and clearButton exist but resultsList does not, the message names
    // R.id.resultsList and searchContainer onward are never searched.
    missingId: {
      id = R.id.etSearch;
      // The lookup result is cast to EditText at this assignment. A view with this ID of an
      // incompatible class throws ClassCastException rather than being reported as missing.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }
      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.searchPlaylistTypeTv;
      TextView searchPlaylistTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaylistTypeTv == null) {
        break missingId;
      }
      // rootView must be a LinearLayout, or the cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new AddProductSearchBinding((LinearLayout) rootView, etSearch, clearButton, resultsList, searchContainer, emptyStateLayout, errorLayout, loadingIndicator, errorText,
          searchIcon, searchPlaylistTypeTv);
    }
    // Reached only after a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
