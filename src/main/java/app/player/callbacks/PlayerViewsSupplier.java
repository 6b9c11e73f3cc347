/*
 * Runs one of two actions when invoked, chosen by the index fixed at construction. Index 0 finds
 * the first PlayerView in PlayerView.allViews whose isActive is true and, unless its sheet
 * behaviour already reports state 3, sets that behaviour to state 3, then returns
 * UnitSingleton.INSTANCE. Every other index returns a new empty ArrayList.
 */
package app.player.callbacks;

import app.lazy.UnitSingleton;

import com.galraro.presentation.common.TunedBottomSheetBehaviour;
import com.galraro.presentation.player.view.CollapsedPlayerContentView;
import com.galraro.presentation.player.view.PlayerView;
import com.galraro.service.sync.SyncServiceImpl;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class PlayerViewsSupplier implements Function0 {
    public final int index;

    public PlayerViewsSupplier(
            int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                int i = CollapsedPlayerContentView.DEFAULT_STATE;
                // Linear search for the first active view. next is reset to null when the iterator
                // runs out, so playerView is null if no view is active.
                Iterator<PlayerView> iterator = PlayerView.allViews.iterator();
                Object next = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    if (((PlayerView) next).isActive) {
                        break;
                    }
                }
                PlayerView playerView = (PlayerView) next;
                TunedBottomSheetBehaviour currentBehaviour;
                boolean shouldExpand = false;
                // shouldExpand becomes true when there is no active view, when it has no sheet
                // behaviour, or when the state is not 3. Only an active sheet already in state 3
                // is left alone.
                if (playerView == null || (currentBehaviour = playerView.getSheetBehaviour()) == null || currentBehaviour.getState() != 3) {
                    shouldExpand = true;
                }
                if (shouldExpand) {
                    // The list is searched a second time, so the view changed is whichever is
                    // first active at this moment. With no active view, or one without a
                    // behaviour, nothing is set and the call still returns normally.
                    Iterator<PlayerView> iterator2 = PlayerView.allViews.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator2.next();
                        if (((PlayerView) next).isActive) {
                            break;
                        }
                    }
                    PlayerView playerView2 = (PlayerView) next;
                    if (playerView2 != null) {
                        TunedBottomSheetBehaviour tunedBottomSheetBehaviour = playerView2.getSheetBehaviour();
                        if (tunedBottomSheetBehaviour != null) {
                            tunedBottomSheetBehaviour.setState(3);
                        }
                    }
                }
                UnitSingleton unitSingleton = UnitSingleton.INSTANCE;

                return unitSingleton;
            case 1:
                // Both remaining branches return a fresh, empty ArrayList on each call, so a
                // caller can change it without affecting later calls.
                SyncServiceImpl syncServiceImpl = SyncServiceImpl.instance;
                return new ArrayList();
            default:
                return new ArrayList();
        }
    }
}
