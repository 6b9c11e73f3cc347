/*
 * No-argument callback bound to one CreateAccountActivity. In mode 0 it inflates the
 * create-account layout and checks, one by one, that twenty required child views exist; only then
 * does it build a CreateAccountBinding from the inflated tree. The first absent view stops the
 * chain, and its resource name is reported in a NullPointerException. Mode 1 and every other mode
 * do no layout work: they ask the activity's presenter to navigate and return the Unit singleton.
 */
package app.login.facebook;

import com.galraro.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.CreateAccountBinding;
import androidx.viewbinding.ViewBindings;
import app.lazy.UnitSingleton;

import com.galraro.presentation.tplogin.view.CreateAccountActivity;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class CreateAccountViewFactory implements Function0 {
    /**
     * 0 builds the view binding; 1 and any other value call the presenter.
     */
    public final int mode;
    public final CreateAccountActivity activity;

    /**
     * Every branch dereferences the activity, so it must not be null.
     */
    public CreateAccountViewFactory(CreateAccountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Returned by the navigation branches; the binding branch returns the binding instead.
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        CreateAccountActivity createAccountActivity = this.activity;
        // mode is fixed at construction, so each instance always takes the same branch.
        switch (this.mode) {
            case 0:
                int companionRef = CreateAccountActivity.companionRef;
                // Inflated with no parent and attachToRoot false, so the returned tree is not yet
                // attached to any parent.
                View inflate = createAccountActivity.getLayoutInflater().inflate(2131558439, null, false);
                // The cast fails with ClassCastException if the layout's root is not a
                // ConstraintLayout, before any child check runs.
                ConstraintLayout root = (ConstraintLayout) inflate;
                // Id of the view that is checked next; reported if it is missing
                int missingId = 2131362346;
                // Each step stores in missingId the id of the view it is about to look up, then
                // nests the next step inside the non-null check. When a lookup returns null,
                // control drops out to the throw with missingId naming exactly that view.
                EditText firstInput = (EditText) ViewBindings.findChildViewById(inflate, R.id.editText_022a);
                if (firstInput != null) {
                    missingId = 2131362348;
                    // For example, if this lookup returns null, missingId still holds 2131362348
                    // from the line above, and the exception names that resource.
                    EditText secondInput = (EditText) ViewBindings.findChildViewById(inflate, R.id.editText_022c);
                    if (secondInput != null) {
                        missingId = 2131362349;
                        EditText thirdInput = (EditText) ViewBindings.findChildViewById(inflate, R.id.editText_022d);
                        if (thirdInput != null) {
                            missingId = 2131362353;
                            EditText fourthInput = (EditText) ViewBindings.findChildViewById(inflate, R.id.etEmail);
                            if (fourthInput != null) {
                                missingId = 2131362464;
                                // Views are cast to their expected widget types, so a view with
                                // the right id but another type fails with ClassCastException
                                // rather than the missing-view error.
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btnBack);
                                if (frameLayout != null) {
                                    missingId = 2131362723;
                                    // The checks run in a fixed order, which only decides which
                                    // view is reported when several are absent.
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgEmailValid);
                                    if (imageView != null) {
                                        missingId = 2131362988;
                                        LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout_04ac);
                                        if (firstContainer != null) {
                                            missingId = 2131362992;
                                            LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout_04b0);
                                            if (secondContainer != null) {
                                                missingId = 2131362996;
                                                // This container is checked but not kept; it is
                                                // still required before the binding is built.
                                                if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout_04b4) != null) {
                                                    missingId = 2131363009;
                                                    LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.thirdContainer);
                                                    if (thirdContainer != null) {
                                                        missingId = 2131363039;
                                                        LinearLayout fourthContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.fourthContainer);
                                                        if (fourthContainer != null) {
                                                            missingId = 2131363066;
                                                            LinearLayout fifthContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.fifthContainer);
                                                            if (fifthContainer != null) {
                                                                missingId = 2131363351;
                                                                // Checked for presence only, like the container
                                                                // above.
                                                                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView_0617) != null) {
                                                                    missingId = 2131363374;
                                                                    // The loading indicator is required too; a layout
                                                                    // without it fails here.
                                                                    AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, R.id.loadingIndicator_062e);
                                                                    if (loadingIndicator != null) {
                                                                        missingId = 2131364019;
                                                                        TextView firstLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.tagsText);
                                                                        if (firstLabel != null) {
                                                                            missingId = 2131364021;
                                                                            TextView secondLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView_08b5);
                                                                            if (secondLabel != null) {
                                                                                missingId = 2131364022;
                                                                                TextView thirdLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.thirdLabel);
                                                                                if (thirdLabel != null) {
                                                                                    missingId = 2131364047;
                                                                                    TextView fourthLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.fourthLabel);
                                                                                    if (fourthLabel != null) {
                                                                                        missingId = 2131364128;
                                                                                        // Another presence-only check; nothing is kept from
                                                                                        // it.
                                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.textView_0920) != null) {
                                                                                            missingId = 2131364164;
                                                                                            TextView fifthLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.fifthLabel);
                                                                                            if (fifthLabel != null) {
                                                                                                // Every view checked above is there, so bind finds them all.
                                                                                                return CreateAccountBinding.bind(inflate);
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
                // Reached only when a lookup returned null. getResourceName turns the numeric id
                // into its full resource name and throws Resources.NotFoundException if the id is
                // unknown.
                String resourceName = inflate.getResources().getResourceName(missingId);
                // Fails the whole call rather than returning a partly bound screen.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Mode 1 and the default branch behave the same: no layout work, only a call to the
            // presenter.
            case 1:
                int companionRef2 = CreateAccountActivity.companionRef;
                // Runs on every call, so invoking this callback twice navigates twice.
                createAccountActivity.getPresenter().navigate();
                return unitSingleton;
            default:
                int companionRef3 = CreateAccountActivity.companionRef;
                createAccountActivity.getPresenter().navigate();
                return unitSingleton;
        }
    }
}
