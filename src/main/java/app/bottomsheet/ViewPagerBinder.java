/*
 * Action bound to a playlist dialog. Variant 0 inflates the dialog layout and binds it into a
 * PlaylistDialogBinding, throwing a NullPointerException that names the first required child view
 * not found. Any other variant calls the dialog's stopPlayback with true and returns Unit.
 */
package app.bottomsheet;

import com.galraro.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.PlaylistDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerBinder implements Function0 {
   public final int variant;
   public final PlaylistDialog dialog;

   public ViewPagerBinder(final PlaylistDialog dialog, final int variant) {
      this.variant = variant;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            // Inflated with no parent and not attached, so the view returned is the layout's own
            // root.
            View view = this.dialog.getLayoutInflater().inflate(2131558524, null, false);
            // Set to the id of each required view just before it is checked, so a failed check
            // leaves the missing view's id for the message below.
            int missingId = 2131362738;
            ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (leadingImage != null) {
               LinearLayout rootLayout = (LinearLayout) view;
               missingId = 2131363157;
               // This layout must be present for binding to succeed, but it is not passed into the
               // binding.
               if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_0555) != null) {
                  missingId = 2131363857;
                  TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                  if (tabLayout != null) {
                     missingId = 2131363986;
                     TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.textView_0892);
                     if (titleText != null) {
                        missingId = 2131364449;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                        if (viewPager != null) {
                           // Reached only when the image, extra layout, tabs, title and pager were
                           // all found.
                           return new PlaylistDialogBinding(rootLayout, leadingImage, tabLayout, titleText, viewPager);
                        }
                     }
                  }
               }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         case 1:
            // Variant 1 and the default branch make the same call.
            this.dialog.stopPlayback(true);
            return Unit.INSTANCE;
         default:
            this.dialog.stopPlayback(true);
            return Unit.INSTANCE;
      }
   }
}
