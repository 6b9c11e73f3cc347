/*
 * ViewPager2 page callback with two behaviours, chosen by the constructor used. Kind 0 holds a
 * TourActivity and its page list; when a page is selected, it sets the visibility of the dots,
 * skip and let's-go views according to whether the position is the first or last page. Kind 1
 * holds a LinearLayoutManager; while the pager scrolls, it applies transformer to each laid-out
 * child with that child's offset from the current position. owner and transformer mean different
 * things for each kind, so every cast relies on kind.
 */
package app.tour.ui;

import app.helpers.ViewUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import android.view.View;

import com.galraro.presentation.tour.view.TourActivity;

import java.util.ArrayList;
import java.util.Locale;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.CollectionsKt;

import util.StringUtils;

public final class TourPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;
    /**
     * Not final. Kind 0 stores the page list here; kind 1's constructor leaves it null, and
     * onPageScrolled skips the transform while it is null.
     */
    public Object transformer;

    private final void skipPageEvent(int position) {}

    private final void skipScrollEvent(int state) {}

    @Override public void onPageScrollStateChanged(int state){
        int kind = this.kind;
    }
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
        switch(this.kind){
            case 1:
                if ((ViewPager2.PageTransformer) this.transformer != null) {
                    // Negated so that each child's offset is its adapter position minus the
                    // current position minus the fraction already scrolled.
                    final float lastp = -positionOffset;
                    int k = 0;
                    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
                    while (true) {
                        layoutManager = (LinearLayoutManager) this.owner;
                        // Returns normally once every child has been transformed.
                        if (k >= layoutManager.getChildCount()) {
                            return;
                        }
                        View child = layoutManager.getChildAt(k);
                        // A null child ends the loop and falls through to the exception below
                        // instead of returning.
                        if (child == null) {
                            break;
                        }
                        // Example: position 3, offset 0.25 and a child at adapter position 4 give
                        // 4 - 3 - 0.25 = 0.75.
                        float n = layoutManager.getPosition(child) - position + lastp;
                        ((ViewPager2.PageTransformer) this.transformer).transformPage(child, n);
                        k++;
                    }
                    Locale US = Locale.US;
                    // Reports k, the index of the null child, together with the current child
                    // count.
                    String message = StringUtils.format(k, layoutManager.getChildCount(), "LayoutManager returned a null child at pos ", "/", " while transforming pages");
                    throw new IllegalStateException(message);
                }
                return;
            default:
                return;
        }
    }
    @Override public final void onPageSelected(int position){
        switch(this.kind){
            case 0: {
                TourActivity activity = (TourActivity) this.owner;
                ArrayList pages = (ArrayList) this.transformer;
                // With dots shown, the dots row gets false on the first page and the skip text
                // gets false on the last page; otherwise only the let's-go text is set, with false
                // on the last page. Example: with 4 pages the last index is 3, so position 3 gives
                // false.
                if (activity.showDots) {
                    ViewUtils.setVisible(activity.getBinding().llDots, position != 0, null, 6);
                    ViewUtils.setVisible(activity.getBinding().tvDotsSkip, position != CollectionsKt.getLastIndex(pages), null, 6);
                } else {
                    ViewUtils.setVisible(activity.getBinding().tvDotsLetsGo, position != CollectionsKt.getLastIndex(pages), null, 6);
                }
                return;
            }
            default:
                return;
        }
    }
    public TourPageChangeListener(final TourActivity activity, final ArrayList pages){
        super();
        this.kind = 0;
        this.owner = activity;
        this.transformer = pages;
    }
    /**
     * Leaves transformer unset, so scrolling has no effect until it is assigned.
     */
    public TourPageChangeListener(final LinearLayoutManager layoutManager){
        super();
        this.kind = 1;
        this.owner = layoutManager;
    }
}
