/*
 * Holds direct references to the views of the list-screen layout, so callers need no findViewById
 * calls of their own. Both inflate overloads end in bind. bind looks up ten children by id in a
 * fixed order and casts the root itself to CoordinatorLayout for the coordinatorLayout field. At
 * the first child not found, it throws a NullPointerException naming that id. Every field is final
 * and set once by the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_list_screen layout. */
public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button fabButton;

  /**
   * Not a child lookup: bind fills it with the cast root, so it is the same object as rootView and
   * as getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  /** The results header shown outside selection mode. */
  @NonNull
  public final LinearLayout layoutHeader;

  /** The header shown in selection mode. */
  @NonNull
  public final LinearLayout layoutSelectionHeader;

  @NonNull
  public final TextView tvSelectionTitle;

  public ListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerList,
      @NonNull TextView footerText,
      @NonNull Button fabButton,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText,
      @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutSelectionHeader,
      @NonNull TextView tvSelectionTitle) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.footerText = footerText;
    this.fabButton = fabButton;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.layoutHeader = layoutHeader;
    this.layoutSelectionHeader = layoutSelectionHeader;
    this.tvSelectionTitle = tvSelectionTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; with a null parent the inflater has nothing to
   * build layout params from, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, because an attaching inflate returns
    // the parent while bind needs the layout's own root; passing parent still gives the root its
    // layout params. attachToParent true with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.databinding_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each break leaves this labeled block and falls to the throw below it; the block's last
    // statement is a return, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.recyclerList;
      // findChildViewById searches below rootView, not rootView itself; its generic result is cast
      // to the declared type on assignment, so a view of another type under this id throws
      // ClassCastException instead of being reported as missing.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.fabButton;
      Button fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }
      // The root itself (the layout's coordinatorLayout).
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      id = R.id.layoutSelectionHeader;
      LinearLayout layoutSelectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionHeader == null) {
        break missingId;
      }
      id = R.id.tvSelectionTitle;
      TextView tvSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionTitle == null) {
        break missingId;
      }
      return new ListScreenBinding((CoordinatorLayout) rootView, recyclerList, footerText, fabButton, coordinatorLayout, toolbar, subtitleText, titleText, frameContainer, layoutHeader, layoutSelectionHeader, tvSelectionTitle);
    }
    // Reached only through a break, with id holding the failed lookup; for a missing footerText
    // the message reads "Missing required view with ID: " followed by a name of the form
    // package:id/footerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
