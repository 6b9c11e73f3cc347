package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the main screen's views, all passed in ready-made; this class does no lookups or inflation
 * itself.
 */
public final class MainScreenBinding implements ViewBinding {
    public final TextView emptySection;
    public final TextView emptyTop;
    public final ConstraintLayout contentLayout;
    public final ImageView iconEight;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final LinearLayout bottomBar;
    public final NestedScrollView scrollView;
    public final StickerLayoutBinding includedToolbar;
    public final FrameLayout frameTop;
    public final TextView titleA;
    public final FadingEdgeRecyclerView listB;
    public final TextView emptyB;
    public final LinearLayout sectionD;
    public final FrameLayout frameE;
    public final TextView titleF;
    public final FadingEdgeRecyclerView listG;
    public final TextView emptyH;
    public final LinearLayout sectionI;
    public final AVLoadingIndicatorView loadingIndicator;
    public final FrameLayout frameK;
    public final TextView titleL;
    public final FadingEdgeRecyclerView listM;
    public final TextView emptyN;
    public final LinearLayout sectionO;
    public final FrameLayout frameP;
    public final TextView titleQ;
    public final FadingEdgeRecyclerView listQ;
    public final TextView emptyS;
    public final LinearLayout sectionT;
    public final Toolbar toolbar;
    public final TextView textV;
    public final TextView textW;
    public final TextView textX;
    public final TextView textY;
    public final TextView textZ;
    public final TextView textA0;
    public final VerticalTextView verticalLabelB0;
    public final FrameLayout frameC0;
    public final VerticalTextView verticalLabelD0;
    public final FrameLayout frameE0;
    public final VerticalTextView verticalLabelF0;
    public final FrameLayout frameG0;
    public final VerticalTextView verticalLabelH0;
    public final FrameLayout frameI0;
    public final VerticalTextView verticalLabelJ0;
    public final FrameLayout frameK0;
    public final VerticalTextView verticalLabelL0;
    public final FrameLayout frameM0;
    public final CoordinatorLayout rootLayout;
    public final FrameLayout frameAfterScroll;
    public final TextView titleTop;
    public final FadingEdgeRecyclerView listTop;
    public final LinearLayout sectionTop;
    public final FrameLayout frameSection;
    public final TextView titleSection;
    public final FadingEdgeRecyclerView listSection;
    public final LinearLayout sectionThird;
    public final TextView labelThird;
    public final FrameLayout frameThird;

    /**
     * Parameter order must match the field mapping below exactly; many parameters share a type, so
     * swapping two arguments of the same type compiles but binds the wrong view without any error.
     * The number suffixes on parameter names do not follow the field order, since frameLayout4
     * becomes frameAfterScroll and the later sections then continue in sequence.
     */
    public MainScreenBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, TextView textView, FadingEdgeRecyclerView fadingEdgeRecyclerView, TextView textView2, LinearLayout linearLayout, FrameLayout frameLayout2, TextView textView3, FadingEdgeRecyclerView fadingEdgeRecyclerView2, TextView textView4, LinearLayout linearLayout2, TextView textView5, FrameLayout frameLayout3, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, LinearLayout linearLayout4, NestedScrollView nestedScrollView, StickerLayoutBinding stickerLayoutBinding, FrameLayout frameLayout4, TextView textView6, FadingEdgeRecyclerView fadingEdgeRecyclerView3, TextView textView7, LinearLayout linearLayout5, FrameLayout frameLayout5, TextView textView8, FadingEdgeRecyclerView fadingEdgeRecyclerView4, TextView textView9, LinearLayout linearLayout6, AVLoadingIndicatorView aVLoadingIndicatorView, FrameLayout frameLayout6, TextView textView10, FadingEdgeRecyclerView fadingEdgeRecyclerView5, TextView textView11, LinearLayout linearLayout7, FrameLayout frameLayout7, TextView textView12, FadingEdgeRecyclerView fadingEdgeRecyclerView6, TextView textView13, LinearLayout linearLayout8, Toolbar toolbar, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, VerticalTextView verticalTextView, FrameLayout frameLayout8, VerticalTextView verticalTextView2, FrameLayout frameLayout9, VerticalTextView verticalTextView3, FrameLayout frameLayout10, VerticalTextView verticalTextView4, FrameLayout frameLayout11, VerticalTextView verticalTextView5, FrameLayout frameLayout12, VerticalTextView verticalTextView6, FrameLayout frameLayout13) {
        this.rootLayout = coordinatorLayout;
        this.frameTop = frameLayout;
        this.titleTop = textView;
        this.listTop = fadingEdgeRecyclerView;
        this.emptyTop = textView2;
        this.sectionTop = linearLayout;
        this.frameSection = frameLayout2;
        this.titleSection = textView3;
        this.listSection = fadingEdgeRecyclerView2;
        this.emptySection = textView4;
        this.sectionThird = linearLayout2;
        this.labelThird = textView5;
        this.frameThird = frameLayout3;
        this.contentLayout = constraintLayout;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.iconFive = imageView5;
        this.iconSix = imageView6;
        this.iconSeven = imageView7;
        this.iconEight = imageView8;
        this.bottomBar = linearLayout4;
        this.scrollView = nestedScrollView;
        // Nested binding for an included layout; its root is inside this hierarchy, not the root
        // here.
        this.includedToolbar = stickerLayoutBinding;
        this.frameAfterScroll = frameLayout4;
        this.titleA = textView6;
        this.listB = fadingEdgeRecyclerView3;
        this.emptyB = textView7;
        this.sectionD = linearLayout5;
        this.frameE = frameLayout5;
        this.titleF = textView8;
        this.listG = fadingEdgeRecyclerView4;
        this.emptyH = textView9;
        this.sectionI = linearLayout6;
        this.loadingIndicator = aVLoadingIndicatorView;
        this.frameK = frameLayout6;
        this.titleL = textView10;
        this.listM = fadingEdgeRecyclerView5;
        this.emptyN = textView11;
        this.sectionO = linearLayout7;
        this.frameP = frameLayout7;
        this.titleQ = textView12;
        this.listQ = fadingEdgeRecyclerView6;
        this.emptyS = textView13;
        this.sectionT = linearLayout8;
        this.toolbar = toolbar;
        this.textV = textView14;
        this.textW = textView15;
        this.textX = textView16;
        this.textY = textView17;
        this.textZ = textView18;
        this.textA0 = textView19;
        this.verticalLabelB0 = verticalTextView;
        this.frameC0 = frameLayout8;
        this.verticalLabelD0 = verticalTextView2;
        this.frameE0 = frameLayout9;
        this.verticalLabelF0 = verticalTextView3;
        this.frameG0 = frameLayout10;
        this.verticalLabelH0 = verticalTextView4;
        this.frameI0 = frameLayout11;
        this.verticalLabelJ0 = verticalTextView5;
        this.frameK0 = frameLayout12;
        this.verticalLabelL0 = verticalTextView6;
        this.frameM0 = frameLayout13;
    }

    @Override
    public final View getRoot() {
        // The CoordinatorLayout passed first is the root handed back to callers.
        return this.rootLayout;
    }
}
