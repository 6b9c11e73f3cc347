/*
 * Runs one setup step for the basic video player activity, chosen by an integer code and invoked
 * as a Kotlin Function0. Steps 0 to 3 and 5 attach click handlers to the close, cast, next,
 * previous and favorite buttons. Step 4 prepares the player controller, and step 6 copies the top
 * and bottom panels' positions and heights onto the activity. Step 7 inflates the player layout
 * into a PlayerBinding. Every other code looks up the control views inside that player view and
 * builds a PlayerControlsBinding, or throws, naming the first view that is absent.
 */
package app.videoplayer2;


import com.galraro.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.PlayerBinding;
import app.binding.PlayerControlsBinding;
import androidx.viewbinding.ViewBindings;
import app.lazy.UnitSingleton;

import kotlin.jvm.functions.Function0;
import app.helpers.ViewUtils;
import androidx.viewbinding.ViewBindings;

/**
 * invoke never returns null. The side-effect steps return the Unit singleton, and step 7 and the
 * default branch either return a binding or throw.
 */
public final class BasicPlayerViewBinder
        implements Function0 {

    /**
     * Picks the branch in invoke; any code outside 0 to 7 falls to the default branch, which
     * builds the controls binding.
     */
    public final int step;
    /**
     * Activity whose bindings, controller and setters the steps read or write; it is held for as
     * long as this object lives.
     */
    public final BasicVideoPlayerActivity activity;

    /**
     * Only stores the step and the activity; no view work happens until invoke.
     */
    public BasicPlayerViewBinder(BasicVideoPlayerActivity basicVideoPlayerActivity, int i) {
        this.step = i;
        this.activity = basicVideoPlayerActivity;
    }

    @Override
    public final Object invoke() {
        // Shared return value for the steps that work only by side effect.
        final UnitSingleton instance = UnitSingleton.INSTANCE;
        BasicVideoPlayerActivity basicVideoPlayerActivity = this.activity;
        switch (this.step) {
            case 0: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                // The second argument to each BasicVideoPlayerCoroutine selects its handler. It is
                // 9 here, then 10, 11 and 12 for cast, next and previous.
                ViewUtils.onClick(basicVideoPlayerActivity.getPlayerControlsBinding().btClose, new BasicVideoPlayerCoroutine(basicVideoPlayerActivity, 9));
                return instance;
            }
            case 1: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                ViewUtils.onClick(basicVideoPlayerActivity.getPlayerControlsBinding().btCast, new BasicVideoPlayerCoroutine(basicVideoPlayerActivity, 10));
                return instance;
            }
            case 2: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                ViewUtils.onClick(basicVideoPlayerActivity.getPlayerControlsBinding().btNext, new BasicVideoPlayerCoroutine(basicVideoPlayerActivity, 11));
                return instance;
            }
            case 3: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                ViewUtils.onClick(basicVideoPlayerActivity.getPlayerControlsBinding().btPrevious, new BasicVideoPlayerCoroutine(basicVideoPlayerActivity, 12));
                return instance;
            }
            case 4: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                // The only step that touches the player controller; it passes null and false and
                // then returns the Unit singleton.
                basicVideoPlayerActivity.getPlayerController().prepare(null, false);
                return instance;
            }
            case 5: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                // Favorite uses handler code 0, outside the 9 to 12 range that the other buttons
                // use.
                ViewUtils.onClick(basicVideoPlayerActivity.getPlayerControlsBinding().btFavorite, new BasicVideoPlayerCoroutine(basicVideoPlayerActivity, 0));
                return instance;
            }
            case 6: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                // Y and height are read when the step runs, so it needs the panels to be laid out
                // already. Before layout getHeight returns 0, and zeros would be stored.
                basicVideoPlayerActivity.setTopContainerY(basicVideoPlayerActivity.getPlayerControlsBinding().topPanel.getY());
                basicVideoPlayerActivity.setTopContainerHeight(basicVideoPlayerActivity.getPlayerControlsBinding().topPanel.getHeight());
                basicVideoPlayerActivity.setBottomContainerY(basicVideoPlayerActivity.getPlayerControlsBinding().bottomPanel.getY());
                basicVideoPlayerActivity.setBottomContainerHeight(basicVideoPlayerActivity.getPlayerControlsBinding().bottomPanel.getHeight());
                return instance;
            }
            case 7: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                // Inflated with no parent and attachToRoot false, so the returned root is not part
                // of any view hierarchy yet.
                View view = basicVideoPlayerActivity.getLayoutInflater().inflate(2131558437, null, false);
                if (view != null) {
                    // The layout root is cast to PlayerView, and another root type would throw
                    // ClassCastException. The same view is passed both as the binding root and as
                    // its playerView.
                    PlayerView playerView = (PlayerView) view;
                    return new PlayerBinding(playerView, playerView);
                }
                // Reached only when inflate returns null; the message names the root view.
                throw new NullPointerException("rootView");
            }
            default: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                // Reads playerView from the activity's PlayerBinding, which in a step-7 binding is
                // the inflated root. It then finds the controls container by a fixed ID, and the
                // cast requires that container to be a FrameLayout.
                FrameLayout rootView = (FrameLayout) basicVideoPlayerActivity.getPlayerBinding().playerView.findViewById(2131362514);
                // i holds the resource ID to report if the lookup that follows fails. It is
                // reassigned before each lookup, so on failure it holds the value set just before
                // the first lookup that returned null. For example, if bottomControls is found but
                // ccButton is not, i is 2131362045 when the chain exits.
                int i = 2131362024;
                // Every lookup uses ViewBindings.findChildViewById, which searches the children of
                // rootView and their descendants. Each cast fixes the type the binding constructor
                // receives.
                LinearLayout bottomControls = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomControls);
                if (bottomControls != null) {
                    // From here each lookup repeats the same pattern down to descriptionText: set
                    // i, find the view, nest deeper only if it is non-null.
                    i = 2131362045;
                    ImageView ccButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ccButton);
                    if (ccButton != null) {
                        i = 2131362048;
                        ImageView fitToViewButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fitToViewButton);
                        if (fitToViewButton != null) {
                            i = 2131362049;
                            ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nextButton);
                            if (nextButton != null) {
                                i = 2131362051;
                                ImageView previousButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.previousButton);
                                if (previousButton != null) {
                                    i = 2131362218;
                                    ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.settingsButton);
                                    if (settingsButton != null) {
                                        i = 2131362236;
                                        FrameLayout centerControls = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.centerControls);
                                        if (centerControls != null) {
                                            i = 2131362237;
                                            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
                                            if (divider != null) {
                                                i = 2131362241;
                                                ShapeableImageView artworkView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.artworkView);
                                                if (artworkView != null) {
                                                    i = 2131362368;
                                                    // This TextView and two later ones are only checked
                                                    // for presence and never kept. A missing one still
                                                    // aborts the whole binding, even though none of them
                                                    // reaches PlayerControlsBinding.
                                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView_0240) != null) {
                                                        i = 2131362373;
                                                        ImageButton pauseButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.pauseButton);
                                                        if (pauseButton != null) {
                                                            i = 2131362374;
                                                            ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.playButton);
                                                            if (playButton != null) {
                                                                i = 2131362375;
                                                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView_0247) != null) {
                                                                    i = 2131362377;
                                                                    // Cast to DefaultTimeBar, the concrete ExoPlayer UI
                                                                    // class, so the binding receives that type rather
                                                                    // than the TimeBar interface.
                                                                    DefaultTimeBar timeBar = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, R.id.timeBar);
                                                                    if (timeBar != null) {
                                                                        i = 2131362415;
                                                                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView_026f);
                                                                        if (iconView != null) {
                                                                            i = 2131362687;
                                                                            ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.actionButton);
                                                                            if (actionButton != null) {
                                                                                i = 2131363042;
                                                                                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.infoLayout);
                                                                                if (infoLayout != null) {
                                                                                    i = 2131363154;
                                                                                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mainLayout);
                                                                                    if (mainLayout != null) {
                                                                                        i = 2131363170;
                                                                                        // Held as an AVLoadingIndicatorView and passed to
                                                                                        // the binding in the loading-indicator position.
                                                                                        AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, R.id.followingNumberC5);
                                                                                        if (loadingIndicator != null) {
                                                                                            i = 2131363212;
                                                                                            LinearLayout resumeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.resumeLayout);
                                                                                            if (resumeLayout != null) {
                                                                                            i = 2131363222;
                                                                                            ImageView sideButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sideButton);
                                                                                            if (sideButton != null) {
                                                                                            i = 2131363317;
                                                                                            // A view of another type under this ID would throw
                                                                                            // ClassCastException here, rather than reach the
                                                                                            // missing-view error below; the same holds for every
                                                                                            // cast in the chain.
                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.bottomContainer);
                                                                                            if (scrollView != null) {
                                                                                            i = 2131363418;
                                                                                            ImageView scrubButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scrubButton);
                                                                                            if (scrubButton != null) {
                                                                                            i = 2131363420;
                                                                                            TextView scrubText = (TextView) ViewBindings.findChildViewById(rootView, R.id.scrubText);
                                                                                            if (scrubText != null) {
                                                                                            i = 2131363421;
                                                                                            TextView scrubTimeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.scrubTimeText);
                                                                                            if (scrubTimeText != null) {
                                                                                            i = 2131363523;
                                                                                            ImageView speedButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.speedButton);
                                                                                            if (speedButton != null) {
                                                                                            i = 2131363963;
                                                                                            LinearLayout topControls = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topControls);
                                                                                            if (topControls != null) {
                                                                                            i = 2131364033;
                                                                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLoginContent);
                                                                                            if (subtitleText != null) {
                                                                                            i = 2131364123;
                                                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
                                                                                            if (titleText != null) {
                                                                                            i = 2131364126;
                                                                                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textView_091e) != null) {
                                                                                            i = 2131364263;
                                                                                            // descriptionText is the last lookup; once it is
                                                                                            // found, nothing else in this branch can fail before
                                                                                            // the binding is built.
                                                                                            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionText);
                                                                                            if (descriptionText != null) {
                                                                                            // Reached only when every lookup succeeded. rootView
                                                                                            // is passed twice, first and again right after
                                                                                            // iconView, so it fills two argument slots. The
                                                                                            // argument order must match the
                                                                                            // PlayerControlsBinding constructor exactly.
                                                                                            return new PlayerControlsBinding(rootView, bottomControls, ccButton, fitToViewButton,
                                                                                                    nextButton, previousButton, settingsButton, centerControls, divider,
                                                                                                    artworkView, pauseButton, playButton, timeBar, iconView,
                                                                                                    rootView, actionButton, infoLayout, mainLayout, loadingIndicator,
                                                                                                    resumeLayout, sideButton, scrollView, scrubButton, scrubText,
                                                                                                    scrubTimeText, speedButton, topControls, subtitleText, titleText,
                                                                                                    descriptionText);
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null. getResourceName turns the last i into a
                // resource name, and throws Resources.NotFoundException instead if that ID is not
                // a resource.
                String resourceName = rootView.getResources().getResourceName(i);
                // A missing view surfaces as NullPointerException, the same exception type step 7
                // uses for a null root.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
