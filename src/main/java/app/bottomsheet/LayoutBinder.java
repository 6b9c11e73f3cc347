/*
 * Action tied to a product picker sheet. Variant 0, and any value other than 1, marks the picker
 * as not dismissable and hands its stored dismissResult to onDismissCallback when one is set.
 * Variant 1 inflates the picker layout and binds its child views into a ProductPickerBinding. If a
 * required view is not found, it throws a NullPointerException naming the first one missing.
 * Optional views are passed through as found, possibly null.
 */
package app.bottomsheet;

import com.galraro.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import databinding.ProductPickerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class LayoutBinder implements Function0 {
   public final int variant;
   public final BottomSheetProductPicker field;

   public LayoutBinder(final BottomSheetProductPicker field, final int variant) {
      this.variant = variant;
      this.field = field;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            BottomSheetProductPicker picker = this.field;
            // The flag is cleared before the callback runs, so code reached from the callback
            // already sees the picker as not dismissable.
            picker.dismissable = false;
            Function1 callback = picker.onDismissCallback;
            // With no callback registered, only the flag changes.
            if (callback != null) {
               callback.invoke(picker.dismissResult);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // Inflated with a null parent and attachToRoot false, so the returned view is the
            // layout root itself and is not added to any hierarchy here.
            View view = this.field.getLayoutInflater().inflate(2131558537, null, false);
            // The progress label, indicator and layout are looked up but not null-checked, so the
            // binding may carry null for them.
            TextView progressLabel = (TextView) ViewBindings.findChildViewById(view, R.id.progressLabel);
            LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.linearProgressIndicator_00c0);
            LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.progressLayout);
            // missingId holds the resource id of the next required view to be checked. When a
            // check fails, the nested ifs are left with that id still set, and the exception below
            // reports that view's name.
            int missingId = 2131362738;
            ImageView leadingImage = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (leadingImage != null) {
               ImageView optionalImage = (ImageView) ViewBindings.findChildViewById(view, R.id.optionalImage);
               missingId = 2131362789;
               ImageView actionImage = (ImageView) ViewBindings.findChildViewById(view, R.id.actionImage);
               if (actionImage != null) {
                  missingId = 2131362790;
                  ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.shapeableImageView_03e6);
                  if (coverImage != null) {
                     ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(view, R.id.secondaryImage);
                     // The inflated root is cast to LinearLayout and passed twice to the binding
                     // constructor, once as the root and once as a layout slot.
                     LinearLayout rootLayout = (LinearLayout) view;
                     missingId = 2131362990;
                     LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
                     if (contentLayout != null) {
                        missingId = 2131363002;
                        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.detailsLayout);
                        if (detailsLayout != null) {
                           NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                           LinearLayout optionalLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionalLayout);
                           missingId = 2131363487;
                           AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view,
                                   2131363487);
                           if (loadingIndicator != null) {
                              missingId = 2131363614;
                              RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                              if (recyclerView != null) {
                                 missingId = 2131364063;
                                 TextView primaryText = (TextView) ViewBindings.findChildViewById(view, R.id.primaryText);
                                 if (primaryText != null) {
                                    missingId = 2131364064;
                                    TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, R.id.secondaryText);
                                    if (secondaryText != null) {
                                       missingId = 2131364251;
                                       TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.textView_099b);
                                       if (titleText != null) {
                                          missingId = 2131364262;
                                          TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.msisdnInput);
                                          if (subtitleText != null) {
                                             // Reached only when all eleven required views were
                                             // found; the seven unchecked lookups (the three
                                             // progress views, optionalImage, secondaryImage,
                                             // scrollView and optionalLayout) may still be null.
                                             return new ProductPickerBinding(rootLayout, progressLabel,
                                                     progressIndicator, progressLayout, leadingImage, optionalImage,
                                                     actionImage, coverImage, secondaryImage, rootLayout,
                                                     contentLayout, detailsLayout, scrollView, loadingIndicator,
                                                     recyclerView, primaryText, secondaryText, titleText,
                                                     subtitleText);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // getResourceName turns the recorded id into its package:type/name form for the
            // exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         default: {
            BottomSheetProductPicker picker = this.field;
            // Does the same as variant 0: clears the flag first, then passes dismissResult to the
            // callback if one is present.
            picker.dismissable = false;
            Function1 callback = picker.onDismissCallback;
            if (callback != null) {
               callback.invoke(picker.dismissResult);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
