/*
 * Function0 that selects one of three landing tabs on the activity, picked by tabIndex. Index 0
 * selects tab 0, index 1 the tab at getMyMusicTabIndex, and any other value the tab at
 * getConnectTabIndex. When bottom navigation is shown and animate is false, it also sets the
 * matching bottom navigation item id. It always returns the Unit singleton.
 */
package app.landing;

import com.galraro.R;
import com.galraro.presentation.bottomnavigation.view.TunedBottomNavigationView;
import com.galraro.presentation.main.view.LandingActivity;

import com.google.android.material.tabs.TabLayout;

import app.lazy.UnitSingleton;

import kotlin.jvm.functions.Function0;

public final class LandingTabSelector implements Function0 {
    public final LandingActivity activity;
    public final boolean animate;
    public final int tabIndex;

    public LandingTabSelector(LandingActivity activity, boolean animate, int i) {
        this.tabIndex = i;
        this.activity = activity;
        this.animate = animate;
    }

    @Override
    public final Object invoke() {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        boolean animate = this.animate;
        LandingActivity activity = this.activity;
        switch (this.tabIndex) {
            case 0: {
                int pageIndex = LandingActivity.DEFAULT_PAGE_INDEX;
                TabLayout.Tab tabAt = activity.getTabs().getTabAt(0);
                // getTabAt returns null for an index outside the tab count, so a tab is selected
                // only when it exists.
                if (tabAt != null) {
                    tabAt.select();
                }
                if (activity.getConfig().showBottomNavigation && !animate) {
                    // selectedItemId is a static field of TunedBottomNavigationView, so this write
                    // is shared rather than tied to one view.
                    TunedBottomNavigationView.selectedItemId = R.id.navigation_pvr;
                }
                return unit;
            }
            case 1: {
                int pageIndex = LandingActivity.DEFAULT_PAGE_INDEX;
                TabLayout.Tab tabAt = activity.getTabs().getTabAt(activity.getMyMusicTabIndex());
                if (tabAt != null) {
                    tabAt.select();
                }
                if (activity.getConfig().showBottomNavigation && !animate) {
                    TunedBottomNavigationView.selectedItemId = R.id.navigation_self_service;
                }
                return unit;
            }
            default: {
                int pageIndex = LandingActivity.DEFAULT_PAGE_INDEX;
                TabLayout.Tab tabAt = activity.getTabs().getTabAt(activity.getConnectTabIndex());
                if (tabAt != null) {
                    tabAt.select();
                }
                // The back item also needs showBackNavigation, so when bottom navigation is on but
                // back navigation is off, no item id is set.
                if (activity.getConfig().showBottomNavigation && activity.getConfig().showBackNavigation && !animate) {
                    TunedBottomNavigationView.selectedItemId = R.id.navigation_back;
                }
                return unit;
            }
        }
    }
}
