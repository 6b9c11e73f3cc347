/*
 * A Function0 for PreferencesOnboardingActivity whose variant chooses its job. Variant 0 puts a
 * click action on the sub-category row of the activity's current binding; the action is a
 * PreferencesNavigationCoroutine built from the activity. Any other variant inflates the
 * preferences onboarding layout and resolves twenty-three child views in a fixed nested order. It
 * returns twenty-two of them, with the CoordinatorLayout root, in a PreferencesOnboardingBinding.
 * The first view not found aborts binding with a NullPointerException that carries its resource
 * name.
 */
package app.actions;

import com.galraro.R;
import app.binding.PreferencesOnboardingBinding;
import androidx.viewbinding.ViewBindings;
import app.lazy.UnitSingleton;


import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function0;
import app.helpers.ViewUtils;
import androidx.viewbinding.ViewBindings;

/**
 * Takes the same shape as GenreOnboardingBinder: one invoke with two branches chosen by an int
 * held in the instance.
 */
public final class PreferencesOnboardingBinder implements Function0 {
   /**
    * 0 wires the sub-category click, and every other value inflates and returns a new binding.
    */
   public final int variant;
   public final PreferencesOnboardingActivity activity;

   public PreferencesOnboardingBinder(PreferencesOnboardingActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      PreferencesOnboardingActivity activity = this.activity;
      switch (this.variant) {
         case 0: {
            // Reads subCategoryRow from whatever activity.getBinding() returns at call time, so
            // this branch works on an already existing binding and does not create one. The
            // coroutine object receives the activity, a null argument and the value 4 exactly as
            // written.
            ViewUtils.onClick(activity.getBinding().subCategoryRow, new PreferencesNavigationCoroutine(activity, null, 4));
            // The click wiring branch returns UnitSingleton.INSTANCE because invoke must return an
            // Object.
            return UnitSingleton.INSTANCE;
         }
         default: {
            // Inflates the screen layout and binds its child views
            // Inflated with no parent; nothing here attaches it to the window.
            View view = activity.getLayoutInflater().inflate(2131558473, null, false);
            // missingId is reassigned to a literal right before each lookup, so a null result is
            // reported for the exact view that failed.
            int missingId = 2131362058;
            // Two buttons are resolved first, and both are kept as separate binding fields in this
            // order.
            Button button = (Button)ViewBindings.findChildViewById(view, R.id.button_010a);
            if (button != null) {
               missingId = 2131362083;
               Button button2 = (Button)ViewBindings.findChildViewById(view, R.id.button_0123);
               if (button2 != null) {
                  missingId = 2131362358;
                  // The single EditText of the screen must be present, or binding stops here.
                  EditText editText = (EditText)ViewBindings.findChildViewById(view, R.id.editText_0236);
                  if (editText != null) {
                     missingId = 2131362471;
                     FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameLayout_02a7);
                     if (frameLayout != null) {
                        missingId = 2131362554;
                        FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameLayout_02fa);
                        if (frameLayout2 != null) {
                           missingId = 2131362974;
                           LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linearLayout_049e);
                           if (linearLayout != null) {
                              missingId = 2131362984;
                              LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linearLayout_04a8);
                              if (linearLayout2 != null) {
                                 missingId = 2131363012;
                                 // linearLayout3, loadingView2 and recyclerView2 are looked up
                                 // under the same R.id names and literals as in the genre screen's
                                 // binder.
                                 LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linearLayout3);
                                 if (linearLayout3 != null) {
                                    missingId = 2131363147;
                                    LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linearLayout_054b);
                                    if (linearLayout4 != null) {
                                       missingId = 2131363220;
                                       FrameLayout frameLayout3 = (FrameLayout)ViewBindings.findChildViewById(view, R.id.frameLayout_0594);
                                       if (frameLayout3 != null) {
                                          missingId = 2131363221;
                                          LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.linearLayout_0595);
                                          if (linearLayout5 != null) {
                                             missingId = 2131363377;
                                             // Three separate AVLoadingIndicatorView instances are
                                             // resolved (submitLoading, loadingIndicator_06a3,
                                             // loadingView2), and each becomes its own binding
                                             // field.
                                             AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView)ViewBindings.findChildViewById(view, R.id.submitLoading);
                                             if (loadingView != null) {
                                                missingId = 2131363491;
                                                AVLoadingIndicatorView loadingView2 = (AVLoadingIndicatorView)ViewBindings.findChildViewById(view, R.id.loadingIndicator_06a3);
                                                if (loadingView2 != null) {
                                                   missingId = 2131363495;
                                                   AVLoadingIndicatorView loadingView3 = (AVLoadingIndicatorView)ViewBindings.findChildViewById(view, R.id.loadingView2);
                                                   if (loadingView3 != null) {
                                                      missingId = 2131363595;
                                                      // Two RecyclerViews are required, and they are
                                                      // passed to the binding in this order:
                                                      // recyclerView_070b, then recyclerView2.
                                                      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView_070b);
                                                      if (recyclerView != null) {
                                                         missingId = 2131363607;
                                                         RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerView2);
                                                         if (recyclerView2 != null) {
                                                            missingId = 2131363956;
                                                            // The Toolbar is the androidx.appcompat type, so the
                                                            // layout must use that class, not the platform
                                                            // Toolbar, or the cast fails.
                                                            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                                                            if (toolbar != null) {
                                                               missingId = 2131363959;
                                                               // toolbarView must be present as an AppBarLayout,
                                                               // but it is only checked and is not stored in the
                                                               // binding.
                                                               if ((AppBarLayout)ViewBindings.findChildViewById(view, R.id.toolbarView) != null) {
                                                                  missingId = 2131363994;
                                                                  TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.textView_089a);
                                                                  if (textView != null) {
                                                                     missingId = 2131364010;
                                                                     TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.textView_08aa);
                                                                     if (textView2 != null) {
                                                                        missingId = 2131364040;
                                                                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.textView_08c8);
                                                                        if (textView3 != null) {
                                                                           missingId = 2131364092;
                                                                           TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.textView_08fc);
                                                                           if (textView4 != null) {
                                                                              missingId = 2131364248;
                                                                              TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.textView_0998);
                                                                              if (textView5 != null) {
                                                                                 // Argument order matches the lookup order with
                                                                                 // toolbarView left out. Reordering lookups or
                                                                                 // constructor parameters without changing the other
                                                                                 // would bind views to the wrong fields. The root
                                                                                 // must be a CoordinatorLayout, or this cast throws.
                                                                                 return new PreferencesOnboardingBinding((CoordinatorLayout)view, button, button2, editText, frameLayout, frameLayout2, linearLayout, linearLayout2, linearLayout3, linearLayout4, frameLayout3, linearLayout5, loadingView, loadingView2, loadingView3, recyclerView, recyclerView2, toolbar, textView, textView2, textView3, textView4, textView5);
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
            // Worked case: if all views through toolbar are found but toolbarView is not,
            // missingId is 2131363959, and the message names that resource even though the view
            // would not have been kept.
            String rsc = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(rsc));
         }
      }
   }
}
