/*
 * Holds one audiobook row: a LinearLayout root with an icon, a title and an author line. inflate
 * creates the row detached and hands it to bind. bind looks up the three children in order and
 * builds the holder, or throws naming the first one absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the row_audiobook layout. */
public final class AudiobookHolder implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  public AudiobookHolder(@NonNull LinearLayout root,
      @NonNull ImageView icon,
      @NonNull TextView title,
      @NonNull TextView author) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.author = author;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudiobookHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent with attachToRoot false supplies layout parameters without attaching the
    // row. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_audiobook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A null lookup breaks out with id naming that child. For example, with no author view, icon
    // and title are found, id ends as R.id.author, and the error names author.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }
      // The cast assumes the row's root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new AudiobookHolder((LinearLayout) rootView, icon, title, author);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
