/*
 * Wraps the LinearLayout root of databinding_search_category and nothing else, so binding reduces
 * to a cast of the given view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_search_category layout. */
public final class SearchCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SearchCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned binding's root is the same view
    // that was added to parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.databinding_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException.
    return new SearchCategoryBinding((LinearLayout) rootView);
  }
}
