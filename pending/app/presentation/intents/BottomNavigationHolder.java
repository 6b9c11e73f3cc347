package app.presentation.intents;

import navigation.NavigationReselectListener;
import navigation.NavigationSelectionListener;

import com.galraro.presentation.bottomnavigation.view.TunedBottomNavigationView;

/**
 * Holds the bottom navigation view and serves as its selection and reselection listener.
 */
public final class BottomNavigationHolder implements
        NavigationSelectionListener,
        NavigationReselectListener {

    public final TunedBottomNavigationView view;

    public BottomNavigationHolder(TunedBottomNavigationView view) {
        this.view = view;
    }
}
