package app.lifecycle;

import android.os.Bundle;

/**
 * A screen's presenter, driven by its host's lifecycle. Every callback does nothing unless the
 * presenter overrides it.
 */
public interface Presenter {
    default void onCreate(Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    /** Reloads the presenter's content from a saved or passed state. */
    default void restoreState(Bundle state) {
    }

    /** A fragment host's view is ready; the presenter may start loading into it. */
    default void onViewCreated(Bundle savedInstanceState) {
    }

    /** The host starts the presenter with its arguments (the screen's extras or the dialog's args). */
    default void start(Bundle args) {
    }

    /** The host lets go of the presenter. */
    default void detach() {
    }
}
