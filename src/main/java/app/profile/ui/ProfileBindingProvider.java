/*
 * Runs one of two profile-screen actions for ProfileActivity as a Kotlin Function0, chosen by
 * kind. Kind 0 removes the play button's background and tint from the activity's binding and
 * returns Unit. Any other kind inflates the profile layout and builds a ProfileViewBinding from
 * its child views. That build looks up twenty-one required views in a fixed order and records each
 * id before its lookup. When a view is absent, the recorded id names it in the thrown exception,
 * so invoke either returns a complete binding or throws.
 */
package app.profile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.galraro.R;
import com.galraro.presentation.profile.view.ProfileActivity;

import app.binding.ProfileViewBinding;

import kotlin.jvm.functions.Function0;

public final class ProfileBindingProvider implements Function0 {
    /**
     * Chooses the branch of invoke: 0 clears the play button's background, and any other value
     * builds a new binding.
     */
    public final int kind;
    /**
     * Supplies the layout inflater for the build branch and the existing binding for the kind 0
     * branch.
     */
    public final ProfileActivity activity;

    /**
     * Only stores the two values; nothing runs until invoke, and each invoke with a non-zero kind
     * inflates a new layout instead of reusing an earlier binding.
     */
    public ProfileBindingProvider(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns kotlin.Unit for kind 0 and a ProfileViewBinding otherwise, so a caller must cast the
     * Object result to the type its kind produces.
     */
    @Override
    public final Object invoke() {
        ProfileActivity activity = this.activity;
        // Only 0 has its own case, so every other int ends in the binding-building default branch.
        switch (kind) {
            case 0: {
                int i = ProfileActivity.DEFAULT_FLAGS;
                // Nulls both the background drawable and the background tint list of the play
                // button, so neither a drawable nor a tint from the layout stays on it.
                activity.getBinding().buttonPlayProfile.setBackground(null);
                activity.getBinding().buttonPlayProfile.setBackgroundTintList(null);
                // Function0 must return an object, so this side-effect branch returns Unit.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Inflating with a null parent and attachToRoot false yields a detached root view;
                // nothing here attaches it, and the returned binding holds it as its root.
                int i = ProfileActivity.DEFAULT_FLAGS;
                // Inflates the profile layout; every child view is required, a missing one fails with its resource name.
                View inflate = activity.getLayoutInflater().inflate(R.layout.v2_activity_profile, null, false);
                // i2 is set to the id of each view just before that view is looked up. When a
                // lookup returns null, the nested ifs fall through with i2 naming exactly that
                // view. For example, if buttonPlayProfile and containerProfileAction are found but
                // containerUserBackgroundImage is absent, i2 holds
                // R.id.containerUserBackgroundImage when control reaches the throw.
                int i2 = R.id.buttonPlayProfile;
                // findChildViewById searches the inflated hierarchy for the id and returns null
                // when no view has it. Each cast assumes the layout element is of the named widget
                // type, and a mismatch throws ClassCastException instead of the missing-view
                // exception.
                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.buttonPlayProfile);
                if (button != null) {
                    i2 = R.id.containerProfileAction;
                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.containerProfileAction);
                    if (frameLayout != null) {
                        i2 = R.id.containerUserBackgroundImage;
                        FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.containerUserBackgroundImage);
                        if (frameLayout2 != null) {
                            i2 = R.id.imageViewACommute;
                            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imageViewACommute);
                            if (imageView != null) {
                                i2 = R.id.imageViewBack;
                                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imageViewBack);
                                if (imageView2 != null) {
                                    i2 = R.id.imageViewBackgroundGradient;
                                    ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imageViewBackgroundGradient);
                                    if (imageView3 != null) {
                                        i2 = R.id.layoutProfileAction;
                                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layoutProfileAction);
                                        if (linearLayout != null) {
                                            i2 = R.id.profileAvatarImageView;
                                            // The avatar is accepted as any ImageView, while the
                                            // next lookup casts profileImageView to
                                            // ShapeableImageView, so that element must be a
                                            // ShapeableImageView or a subclass.
                                            ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.profileAvatarImageView);
                                            if (imageView4 != null) {
                                                i2 = R.id.profileImageView;
                                                ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.profileImageView);
                                                if (shapeableImageView != null) {
                                                    i2 = R.id.profileMenuImageView;
                                                    ImageView imageView5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.profileMenuImageView);
                                                    if (imageView5 != null) {
                                                        i2 = R.id.profileMenuItemDivider;
                                                        // Dividers are kept as plain View, so any widget
                                                        // type passes as long as the id exists.
                                                        View menuItemDivider = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.profileMenuItemDivider);
                                                        if (menuItemDivider != null) {
                                                            i2 = R.id.profileTitleTextView;
                                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.profileTitleTextView);
                                                            if (textView != null) {
                                                                i2 = R.id.profileToolBar;
                                                                // Cast to the androidx.appcompat Toolbar, so a
                                                                // platform android.widget.Toolbar at this id would
                                                                // fail the cast.
                                                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.profileToolBar);
                                                                if (toolbar != null) {
                                                                    i2 = R.id.profileUsernameTextView;
                                                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.profileUsernameTextView);
                                                                    if (textView2 != null) {
                                                                        i2 = R.id.segProfilesTopAppBar;
                                                                        // The app bar, top container and tabs use Material
                                                                        // component types, and each id must map to exactly
                                                                        // that class or a subclass.
                                                                        AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.segProfilesTopAppBar);
                                                                        if (appBarLayout != null) {
                                                                            i2 = R.id.segProfilesTopBox;
                                                                            FrameLayout frameLayout3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.segProfilesTopBox);
                                                                            if (frameLayout3 != null) {
                                                                                i2 = R.id.segProfilesTopContainer;
                                                                                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.segProfilesTopContainer);
                                                                                if (collapsingToolbarLayout != null) {
                                                                                    i2 = R.id.segProfilesTopLayout;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.segProfilesTopLayout);
                                                                                    if (linearLayout2 != null) {
                                                                                        i2 = R.id.segProfilesTopTabs;
                                                                                        TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.segProfilesTopTabs);
                                                                                        if (tabLayout != null) {
                                                                                            i2 = R.id.segProfilesTopTabsDivider;
                                                                                            View tabsDivider = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.segProfilesTopTabsDivider);
                                                                                            if (tabsDivider != null) {
                                                                                                i2 = R.id.tabItemViewPager;
                                                                                                // Last required view; when it is present, every
                                                                                                // earlier lookup has also succeeded.
                                                                                                ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tabItemViewPager);
                                                                                                if (viewPager2 != null) {
                                                                                                    // Reached only when all twenty-one children were
                                                                                                    // found. The root is cast to CoordinatorLayout, so
                                                                                                    // the layout's top element must be one. Arguments
                                                                                                    // follow the lookup order and must stay aligned with
                                                                                                    // ProfileViewBinding's constructor parameters.
                                                                                                    return new ProfileViewBinding((CoordinatorLayout) inflate, button, frameLayout, frameLayout2, imageView, imageView2, imageView3, linearLayout, imageView4, shapeableImageView, imageView5, menuItemDivider, textView, toolbar, textView2, appBarLayout, frameLayout3, collapsingToolbarLayout, linearLayout2, tabLayout, tabsDivider, viewPager2);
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
                // Reached only after the first null lookup, since each if body either nests deeper
                // or returns. getResourceName turns i2 into the package:type/entry form of the id.
                String resourceName = inflate.getResources().getResourceName(i2);
                // Throws instead of returning null, so invoke never yields a partial binding; the
                // message ends with the missing view's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
