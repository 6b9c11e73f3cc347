/*
 * Binds a list item whose root is a FrameLayout holding an image, a selector image and a title.
 * The three children are looked up one by one, and if all are found they are wrapped with the root
 * in a MultiLayoutBinding. A ClickActionLambda built from the adapter, this holder and the
 * supplied callback is then put on the root. If any child is missing, construction stops with a
 * NullPointerException that names that view's resource.
 */
package app.actions;

import app.binding.MultiLayoutBinding;
import app.dispatch2.AlbumHost;
import androidx.viewbinding.ViewBindings;
import app.ui.callbacks2.ClickActionLambda;

import com.galraro.R;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.helpers.ViewUtils;
import androidx.viewbinding.ViewBindings;

public final class FrameLayoutViewHolder extends AlbumHost {
   /**
    * Set only when all three children are found; otherwise the constructor throws, so a built
    * holder always has a complete binding.
    */
   public final MultiLayoutBinding binding;

   public FrameLayoutViewHolder(final TagSelectionAdapter adapter, final View itemView, final Function0 onItemLongClicked) {
      super(itemView);
      // Tracks the view that was looked up last, so a failed lookup can be reported by name
      int missingId = R.id.image;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(itemView, R.id.image);
      if (imageView != null) {
         missingId = R.id.image_selector;
         ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(itemView, R.id.image_selector);
         if (imageView2 != null) {
            missingId = R.id.title;
            TextView textView = (TextView)ViewBindings.findChildViewById(itemView, R.id.title);
            if (textView != null) {
               FrameLayout root;
               // The item view itself must be a FrameLayout, or this cast throws
               // ClassCastException instead of the missing-view error.
               this.binding = new MultiLayoutBinding(root = (FrameLayout)itemView, imageView, imageView2, textView);
               ViewUtils.onClick(root, new ClickActionLambda(adapter, this, onItemLongClicked, null, 9));
               return;
            }
         }
      }

      // missingId is the lookup that failed: if image and image_selector are found but title is
      // not, it holds R.id.title.
      String rsc = itemView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(rsc));
   }

}
