/*
 * A Function0 whose variant picks one of two jobs for a GenreOnboardingActivity. Variant 0 runs
 * the activity's setupViews and returns UnitSingleton.INSTANCE. Any other variant inflates the
 * genre onboarding layout and resolves its child views in a fixed nested order, and it returns a
 * GenreOnboardingBinding that holds them. The first lookup that returns null ends the chain with a
 * NullPointerException naming that view. Two text views are only checked for presence and are not
 * kept.
 */
package app.actions;

import com.galraro.R;
import app.binding.GenreOnboardingBinding;
import androidx.viewbinding.ViewBindings;
import app.lazy.UnitSingleton;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.presentation.initialisation.view.GenreOnboardingActivity;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class GenreOnboardingBinder implements Function0 {
   /**
    * 0 selects setupViews, and every other value selects inflate-and-bind, so the return type
    * depends on this field.
    */
   public final int variant;
   public final GenreOnboardingActivity activity;

   public GenreOnboardingBinder(GenreOnboardingActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      GenreOnboardingActivity activity = this.activity;
      switch (this.variant) {
         case 0: {
            activity.setupViews();
            // invoke must return an Object, so the setup branch returns UnitSingleton.INSTANCE
            // rather than nothing.
            return UnitSingleton.INSTANCE;
         }
         default: {
            // Inflates the screen layout and binds its child views
            // Inflated without a parent and not attached, so the caller is responsible for setting
            // it as content.
            View view = activity.getLayoutInflater().inflate(2131558449, null, false);
            // Before each lookup, missingId is set to the literal for the view about to be
            // resolved, so the value that gets reported is whichever lookup returned null first.
            int missingId = 2131362106;
            Button button = (Button)ViewBindings.findChildViewById(view, R.id.button_013a);
            if (button != null) {
               missingId = 2131362460;
               FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.firstContainer);
               if (frameLayout != null) {
                  missingId = 2131362462;
                  FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, R.id.countrySelector);
                  if (frameLayout2 != null) {
                     missingId = 2131362989;
                     LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.llCountryCodeEntry);
                     if (linearLayout != null) {
                        missingId = 2131363012;
                        LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linearLayout3);
                        if (linearLayout2 != null) {
                           missingId = 2131363493;
                           // Two loading indicators are resolved and stored as separate binding
                           // fields.
                           AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView)ViewBindings.findChildViewById(view, R.id.loadingIndicator_06a5);
                           if (loadingView != null) {
                              missingId = 2131363495;
                              AVLoadingIndicatorView loadingView2 = (AVLoadingIndicatorView)ViewBindings.findChildViewById(view, R.id.loadingView2);
                              if (loadingView2 != null) {
                                 missingId = 2131363607;
                                 RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView2);
                                 if (recyclerView != null) {
                                    missingId = 2131364017;
                                    TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.firstText);
                                    if (textView != null) {
                                       missingId = 2131364036;
                                       // textView_08c4 and textView_093b must exist for binding to
                                       // succeed, but neither is passed to the
                                       // GenreOnboardingBinding constructor.
                                       if ((TextView)ViewBindings.findChildViewById(view, R.id.textView_08c4) != null) {
                                          missingId = 2131364155;
                                          if ((TextView)ViewBindings.findChildViewById(view, R.id.textView_093b) != null) {
                                             missingId = 2131364239;
                                             TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.textView_098f);
                                             if (textView2 != null) {
                                                // The inflated root is cast to CoordinatorLayout. A
                                                // layout with another root type fails here with
                                                // ClassCastException, not with the missing-view
                                                // message. The constructor arguments follow the
                                                // lookup order without the two presence-only text
                                                // views.
                                                return new GenreOnboardingBinding((CoordinatorLayout)view, button, frameLayout, frameLayout2, linearLayout, linearLayout2, loadingView, loadingView2, recyclerView, textView, textView2);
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
            }
            // Worked case: if every view through recyclerView2 is found but firstText is null,
            // missingId is 2131364017, and getResourceName turns it into the full resource name
            // for the message.
            String rsc = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(rsc));
         }
      }
   }
}
