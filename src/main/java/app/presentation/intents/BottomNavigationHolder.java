package app.presentation.intents;

import com.google.android.material.navigation.NavigationBarView;

import android.view.MenuItem;

import com.galraro.presentation.bottomnavigation.view.TunedBottomNavigationView;

/**
 * Holds the bottom navigation view and serves as its selection and reselection listener.
 */
public final class BottomNavigationHolder implements
        NavigationBarView.OnItemSelectedListener,
        NavigationBarView.OnItemReselectedListener {

    public final TunedBottomNavigationView view;

    public BottomNavigationHolder(TunedBottomNavigationView view) {
        this.view = view;
    }

    /** A tapped item routes through the bar, as its own listener does; an inactive bar takes the tap without routing. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return view.onItemTapped(item.getItemId());
    }

    /** A tapped item that is already selected routes again. */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
        view.onItemTapped(item.getItemId());
    }
}
