/*
 * A Presenter whose onCreate, onPause, onResume and onStop do nothing, so lifecycle calls have no
 * effect. It carries two public fields, menuModel and navigator, which stay null until a caller
 * sets them.
 */
package app.playlist.picker;

import android.os.Bundle;
import app.lifecycle.Presenter;
import app.model.ItemType;
import app.passcode.PasscodeDialog;

public final class LifecycleDelegate implements Presenter {
    @Override
    public final void onStop() {
    }

    @Override
    public final void onCreate(final Bundle bundle) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    public ItemType menuModel;
    public PasscodeDialog navigator;
}
