/*
 * Binds the author_books_shelf layout, which has no required children, so the binding only wraps
 * the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the author_books_shelf layout. */
public final class AuthorBooksShelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AuthorBooksShelfBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorBooksShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorBooksShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; it is added to the parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.author_books_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorBooksShelfBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so binding never throws NullPointerException for a missing
    // view; it throws ClassCastException if rootView is not a LinearLayout.
    return new AuthorBooksShelfBinding((LinearLayout) rootView);
  }
}
