/*
 * One class serves several layouts, each told apart by the viewType set at construction: the
 * general constructor takes it as an argument, the four typed constructors fix it at 0, 6, 8 or 9,
 * inflate uses 10 and bind uses 3. Views sit in the generic firstView to fourthView slots, whose
 * meaning depends on the type, and getRoot casts whichever slot holds the root for that type.
 * Accessors such as getText, getTvShortDescriptionEnd and getSelectedIcon just cast a slot, so
 * each fits only the layouts whose slot holds that view type. The swipe-row fields are filled only
 * by the type-6 constructor.
 */
package app.binding;

import com.galraro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.galraro.presentation.common.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

/** Binding shared by several layouts; {@link #viewType} selects which view is the root. */
public final class MultiLayoutBinding implements ViewBinding {
  /**
   * Picks the root in getRoot; 0 to 9 have their own cases and any other value, such as the 10 set
   * by inflate, falls to the default cast of firstView to ViewGroup.
   */
  public final int viewType;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  /** The family-profile row's views (the SwipeLayout constructor); null for the other layouts. */
  public SwipeLayout swipe;

  public Button btnEdit;

  public ImageView btnRemove;

  public TextView nameTextView;

  public TextView ageTextView;

  public ShapeableImageView profileImageView;

  public LinearLayout layoutRemove;

  /**
   * Stores the given type unchanged; firstView is declared a ViewGroup, which matches every root
   * cast in getRoot except type 8, whose root is secondView.
   */
  public MultiLayoutBinding(ViewGroup firstView, View secondView, View thirdView, View fourthView,
      int viewType) {
    this.viewType = viewType;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  /** Inflates the layout into the given text view and binds its required children. */
  public static MultiLayoutBinding inflate(LayoutInflater inflater, ExpandableTextView parent) {
    // Inflating with a non-null parent and no attach flag adds the layout's views into parent
    // itself, so parent becomes both firstView and the root.
    inflater.inflate(2131558881, parent);
    // id is advanced before each lookup, so the error message names the first view that was not
    // found.
    int id = 2131363145;
    if ((LinearLayout) ViewBindings.findChildViewById(parent, R.id.linearLayout_0549) != null) {
      id = 2131364088;
      TextView firstText = (TextView) ViewBindings.findChildViewById(parent, R.id.textView_08f8);
      if (firstText != null) {
        id = 2131364234;
        TextView secondText = (TextView) ViewBindings.findChildViewById(parent, R.id.secondText);
        if (secondText != null) {
          id = 2131364235;
          TextView thirdText = (TextView) ViewBindings.findChildViewById(parent, R.id.thirdText);
          if (thirdText != null) {
            // Type 10 has no case of its own, so getRoot returns parent through the default
            // branch; secondText lands in thirdView and thirdText in fourthView, which
            // getTvShortDescriptionEnd and getText read back.
            return new MultiLayoutBinding(parent, firstText, secondText, thirdText, 10);
          }
        }
      }
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds a product-sheet option row (list_item_bottomsheet, type 3): firstView the row, secondView
   * its icon, thirdView the text column, fourthView the label.
   */
  public static MultiLayoutBinding bind(View rootView) {
    // The same missing-id pattern as inflate, here with named resource ids.
    int id = com.galraro.R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = com.galraro.R.id.container;
      LinearLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column != null) {
        id = com.galraro.R.id.text;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
          // The cast assumes a LinearLayout root; with type 3, getRoot returns that row.
          return new MultiLayoutBinding((LinearLayout) rootView, icon, column, label, 3);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    switch (viewType) {
      case 0:
        return (CoordinatorLayout) firstView;
      case 1:
        return (LinearLayout) firstView;
      case 2:
        return (LinearLayout) firstView;
      case 3:
        return (LinearLayout) firstView;
      case 4:
        return (LinearLayout) firstView;
      case 5:
        return (LinearLayout) firstView;
      case 6:
        return (SwipeLayout) firstView;
      case 7:
        return (LinearLayout) firstView;
      case 8:
        // Type 8 is the one case whose root lives in secondView, as set by the FrameLayout
        // constructor.
        return (FrameLayout) secondView;
      case 9:
        return (RelativeLayout) firstView;
      default:
        return (ViewGroup) firstView;
    }
  }

  /** The expandable text's collapsed text (fourthView), under the name its readers use. */
  public final TextView getText() {
    return (TextView) fourthView;
  }

  /** The expandable text's end view (thirdView), which takes the text cut off the collapsed one. */
  public final TextView getTvShortDescriptionEnd() {
    return (TextView) thirdView;
  }

  /** The tag row's selection mark (image_selector, thirdView of type 8), as the tag click shows and hides it. */
  public final ImageView getSelectedIcon() {
    return (ImageView) thirdView;
  }

  /** The family-profile row's image (profileImageView), under the name the image loaders use. */
  public final ShapeableImageView getRoundImageView() {
    return profileImageView;
  }

  /**
   * Type 8 keeps its FrameLayout root in secondView, the first image in firstView, the selection
   * image read by getSelectedIcon in thirdView, and the text in fourthView.
   */
  public MultiLayoutBinding(FrameLayout secondView, ImageView firstView, ImageView thirdView,
      TextView fourthView) {
    viewType = 8;
    this.secondView = secondView;
    this.firstView = firstView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  /**
   * Type 9 keeps the RelativeLayout root in firstView and the FrameLayout, LinearLayout and
   * RecyclerView in the second to fourth slots.
   */
  public MultiLayoutBinding(RelativeLayout firstView, IndefinitePagerIndicator firstIndicator,
      IndefinitePagerIndicator secondIndicator, FrameLayout secondView, LinearLayout thirdView,
      Button button, RecyclerView fourthView) {
    viewType = 9;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
  }

  /**
   * Type 6 fills both the generic slots and the named swipe-row fields, so nameTextView,
   * ageTextView and profileImageView point at the same views as secondView, thirdView and
   * fourthView; the root SwipeLayout and swipeLayout are separate parameters and need not be the
   * same view.
   */
  public MultiLayoutBinding(SwipeLayout firstView, Button button, ImageView image,
      TextView secondView, TextView thirdView, ShapeableImageView fourthView, LinearLayout layout,
      SwipeLayout swipeLayout) {
    viewType = 6;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.swipe = swipeLayout;
    this.btnEdit = button;
    this.btnRemove = image;
    this.nameTextView = secondView;
    this.ageTextView = thirdView;
    this.profileImageView = fourthView;
    this.layoutRemove = layout;
  }

  /**
   * Type 0 uses the CoordinatorLayout as root; the parameters list fourthView before thirdView, so
   * callers pass the plain View third and the second FrameLayout last.
   */
  public MultiLayoutBinding(CoordinatorLayout firstView, FrameLayout secondView, View fourthView,
      FrameLayout thirdView) {
    viewType = 0;
    this.firstView = firstView;
    this.secondView = secondView;
    this.fourthView = fourthView;
    this.thirdView = thirdView;
  }
}
