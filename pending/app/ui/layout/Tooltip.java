/*
 * Shows a tooltip view by running two delayed transitions. A slide computed from the bottom runs
 * on the tooltip view, then a fade runs on a lazily built container, and both views are set to the
 * visibility taken from the placement. The container and a second lazy layout come from
 * LayoutProvider with indexes 0 and 1. An optional callback is attached to the end of the fade.
 */
package app.ui.layout;

import kotlin.LazyKt;

import theme.ThemeData;

import android.content.Context;
import android.widget.FrameLayout;

import transition.Fade;
import transition.SlideParams;
import transition.TransitionManager;
import transition.TransitionSet;

import app.lazy.LazyValue2;

import kotlin.jvm.functions.Function0;

public final class Tooltip {
  public static final TooltipCompanion Companion = new TooltipCompanion();
  public final Context context;
  public final ThemeData anchor;
  public final Integer anchorId;
  public final TransitionFrameLayout tooltipView;
  public final boolean cancelable;
  public final LazyValue2 container;
  public final LazyValue2 overlay;

  public Tooltip(Context context, ThemeData anchor, Integer anchorId, TransitionFrameLayout tooltipView, boolean cancelable) {
    this.context = context;
    this.anchor = anchor;
    this.anchorId = anchorId;
    this.tooltipView = tooltipView;
    this.cancelable = cancelable;
    // Neither layout is created here: Kotlin's lazy runs the LayoutProvider on the first getValue,
    // so constructing a Tooltip builds no views.
    this.container = LazyKt.lazy(new LayoutProvider(this, 0));
    this.overlay = LazyKt.lazy(new LayoutProvider(this, 1));
  }

  public final void show(PopupPlacementBase placement, Function0 function0) {
    TransitionSet transitionSet = new TransitionSet();
    transitionSet.slideCalculator = TransitionSet.CALCULATE_BOTTOM;
    SlideParams slideParams = new SlideParams();
    slideParams.speed = 3.0F;
    slideParams.side = 80;
    transitionSet.propagation = slideParams;
    transitionSet.duration = 300L;
    TransitionFrameLayout transitionFrameLayout = tooltipView;
    transitionSet.addTarget(transitionFrameLayout);
    // The transition is started before the setVisibility call below, so the visibility change
    // falls inside the transition it starts.
    TransitionManager.beginDelayedTransition(transitionFrameLayout, transitionSet);
    // marginEnd is used as the visibility value and marginStart as the Fade mode.
    // DEFAULT_PLACEMENT (1, 0) gives visibility 0 and Fade(1); TOP_PLACEMENT (2, 4) gives
    // visibility 4 and Fade(2).
    int visibility = placement.marginEnd;
    transitionFrameLayout.setVisibility(visibility);
    Fade fade = new Fade(placement.marginStart);
    fade.duration = 300L;
    LazyValue2 container = this.container;
    fade.addTarget((FrameLayout) container.getValue());
    // Without a callback the fade gets no listener.
    if (function0 != null) {
      fade.addListener(new TransitionEndListener(function0));
    }
    TransitionManager.beginDelayedTransition((FrameLayout) container.getValue(), fade);
    ((FrameLayout) container.getValue()).setVisibility(visibility);
  }
}
