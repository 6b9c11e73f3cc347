package navigation;

import com.google.android.material.navigation.NavigationBarView;

/** Material's bottom-bar item-reselected listener, under the name BottomNavigationHolder implements it by. */
public interface NavigationReselectListener extends NavigationBarView.OnItemReselectedListener {
}
