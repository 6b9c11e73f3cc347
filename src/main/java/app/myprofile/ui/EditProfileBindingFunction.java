/*
 * Sets up the screen of EditProfileActivity, and kind selects the job. Kinds 0 to 2 attach a click
 * coroutine to one row of the activity's binding and return Unit. Any other kind inflates the
 * layout, looks up its required children in a fixed order and returns a new EditProfileBinding. If
 * a required child is absent, the lookup stops at the first gap and throws, naming that view's
 * resource.
 */
package app.myprofile.ui;


import com.galraro.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.EditProfileBinding;
import androidx.viewbinding.ViewBindings;
import app.lazy.UnitSingleton;

import com.galraro.presentation.myprofile.view.EditProfileActivity;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function0;
import app.helpers.ViewUtils;
import androidx.viewbinding.ViewBindings;

/**
 * invoke() takes no arguments, so kind and activity carry all the input. The return type is Object
 * because kinds 0 to 2 return Unit while other kinds return an EditProfileBinding.
 */
public final class EditProfileBindingFunction implements Function0<Object> {
    /**
     * Any value other than 0, 1 or 2, for example 3, selects the inflate-and-bind branch.
     */
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileBindingFunction(EditProfileActivity editProfileActivity, int i) {
        this.kind = i;
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke() {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        EditProfileActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    // Clearing both the movement method and the key listener stops typing and
                    // cursor movement in selectionField, so the field only shows text while taps
                    // on selectionRow go to the coroutine.
                    activity.getBinding().selectionField.setMovementMethod(null);
                    activity.getBinding().selectionField.setKeyListener(null);
                    // Each row gets an EditProfileCoroutine whose kind is one more than this
                    // function's kind: 0 maps to 1, 1 to 2 and 2 to 3.
                    ViewUtils.onClick(activity.getBinding().selectionRow, new EditProfileCoroutine(activity, null, 1));
                    return unit;
                }
            case 1:
                {
                    // Only a click handler is attached here; unlike kind 0, no field is made
                    // read-only.
                    ViewUtils.onClick(activity.getBinding().optionsRow, new EditProfileCoroutine(activity, null, 2));
                    return unit;
                }
            case 2:
                {
                    // Same pattern for detailsRow, with coroutine kind 3.
                    ViewUtils.onClick(activity.getBinding().detailsRow, new EditProfileCoroutine(activity, null, 3));
                    return unit;
                }
            default:
                {
                    // Inflates the edit profile layout and binds its required child views.
                    View view = activity.getLayoutInflater().inflate(2131558443, null, false);
                    // missingId is reassigned just before each lookup, so when the chain stops it
                    // holds the id reported for the view that was not found; this first value
                    // covers the first lookup.
                    int missingId = 2131362132;
                    // This child, textView_0175, linearLayout_043e and linearLayout_0444 are only
                    // checked for presence. The found views are neither kept nor passed to the
                    // binding, yet a missing one still aborts construction.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textView_0154) != null) {
                        missingId = 2131362140;
                        // The submit button is the only TextView handed to the binding.
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.submitButton);
                        if (textView != null) {
                            missingId = 2131362165;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView_0175) != null) {
                                missingId = 2131362317;
                                // The six inputs are looked up in order, first to sixth; if the
                                // fourth input is absent, the fifth and sixth are never searched.
                                EditText firstInput = (EditText) ViewBindings.findChildViewById(view, R.id.firstInput);
                                if (firstInput != null) {
                                    missingId = 2131362318;
                                    EditText secondInput = (EditText) ViewBindings.findChildViewById(view, R.id.secondInput);
                                    if (secondInput != null) {
                                        missingId = 2131362319;
                                        EditText thirdInput = (EditText) ViewBindings.findChildViewById(view, R.id.thirdInput);
                                        if (thirdInput != null) {
                                            missingId = 2131362320;
                                            EditText fourthInput = (EditText) ViewBindings.findChildViewById(view, R.id.fourthInput);
                                            if (fourthInput != null) {
                                                missingId = 2131362321;
                                                EditText fifthInput = (EditText) ViewBindings.findChildViewById(view, R.id.fifthInput);
                                                if (fifthInput != null) {
                                                    missingId = 2131362322;
                                                    EditText sixthInput = (EditText) ViewBindings.findChildViewById(view, R.id.sixthInput);
                                                    if (sixthInput != null) {
                                                        missingId = 2131362655;
                                                        // The images are checked after all six inputs, so a
                                                        // layout that lacks both an input and an image
                                                        // reports the input.
                                                        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView_035f);
                                                        if (firstImage != null) {
                                                            missingId = 2131362663;
                                                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.secondImage);
                                                            if (secondImage != null) {
                                                                missingId = 2131362867;
                                                                // Some children are looked up by a literal id equal
                                                                // to the value just stored in missingId, so for
                                                                // these the reported name matches the looked-up view
                                                                // exactly.
                                                                LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                        2131362867);
                                                                if (firstRow != null) {
                                                                    missingId = 2131362871;
                                                                    LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                            2131362871);
                                                                    if (secondRow != null) {
                                                                        missingId = 2131362878;
                                                                        // This presence-only check sits between secondRow
                                                                        // and thirdRow, and every later lookup depends on it
                                                                        // passing.
                                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_043e)
                                                                                != null) {
                                                                            missingId = 2131362880;
                                                                            LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                    2131362880);
                                                                            if (thirdRow != null) {
                                                                                missingId = 2131362884;
                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_0444)
                                                                                        != null) {
                                                                                    missingId = 2131362885;
                                                                                    LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                            2131362885);
                                                                                    if (fourthRow != null) {
                                                                                        missingId = 2131362893;
                                                                                        LinearLayout fifthRow = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                2131362893);
                                                                                        if (fifthRow != null) {
                                                                                            missingId = 2131362913;
                                                                                            LinearLayout sixthRow = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                    2131362913);
                                                                                            if (sixthRow != null) {
                                                                                                missingId = 2131363487;
                                                                                                // Each cast assumes the layout declares that view
                                                                                                // type; a view of another type throws
                                                                                                // ClassCastException instead of reaching the
                                                                                                // missing-view error below.
                                                                                                AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view,
                                                                                                        2131363487);
                                                                                                if (loadingIndicator != null) {
                                                                                                // The toolbar is the last required child, so its
                                                                                                // absence is reported only after every other view
                                                                                                // has been found.
                                                                                                missingId = 2131363956;
                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,
                                                                                                        2131363956);
                                                                                                if (toolbar != null) {
                                                                                                // Reached only when all 21 lookups succeed. The root
                                                                                                // is cast to CoordinatorLayout, and 17 of the
                                                                                                // children are passed to the binding constructor in
                                                                                                // this order.
                                                                                                return new EditProfileBinding((CoordinatorLayout) view,
                                                                                                        textView, firstInput, secondInput, thirdInput, fourthInput, fifthInput,
                                                                                                        sixthInput, firstImage, secondImage, firstRow, secondRow,
                                                                                                        thirdRow, fourthRow, fifthRow, sixthRow,
                                                                                                        loadingIndicator, toolbar);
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
                    // Every failed null check falls through to here. getResourceName turns
                    // missingId into the full resource name and itself throws
                    // Resources.NotFoundException if the id is unknown.
                    String resourceName = view.getResources().getResourceName(missingId);
                    // Throwing instead of returning null means this branch either returns a
                    // complete binding or ends in an exception.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
        }
    }
}
