/*
 * Page listener that only records the selected index into its PageLoadFunction owner's currentPage
 * field; scroll and scroll-state events are ignored.
 */
package app.consent;

import indicator.PageEventListener;

public final class PageIndicatorListener implements PageEventListener {
    @Override
    public final void onPageScrollStateChanged(int state){
    }
    @Override
    public final void onPageScrolled(float offset, int position){
    }

    public PageIndicatorListener(final PageLoadFunction function){
        super();
        this.owner=function;
    }

    @Override
    public final void onPageSelected(int value){
        // Boxed because currentPage is assigned an Integer object.
        Integer integer = value;
        this.owner.currentPage = integer;
    }
    public final PageLoadFunction owner;


}
