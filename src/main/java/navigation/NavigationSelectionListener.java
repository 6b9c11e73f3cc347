package navigation;

import com.google.android.material.navigation.NavigationBarView;

/** Material's bottom-bar item-selected listener, under the name BottomNavigationHolder implements it by. */
public interface NavigationSelectionListener extends NavigationBarView.OnItemSelectedListener {
}
