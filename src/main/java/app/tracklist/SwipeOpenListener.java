/*
 * Forwards each swipe-open event to the swipe manager of the adapter that owns the listener. The
 * number given at construction decides which adapter class owner is cast to. The two must match,
 * or the cast throws ClassCastException when a layout opens.
 */
package app.tracklist;

import reward.list.MessageAdapter;

import app.myprofile.ui.FenriRixAdapter;

import app.library.adapter.ProductListAdapter;

import com.daimajia.swipe.SwipeLayout;

/**
 * Passes the swiped layout to the swipe manager of the owning adapter;
 * number tells which adapter type the owner is.
 */
public final class SwipeOpenListener extends com.daimajia.swipe.SimpleSwipeListener {
    public final int number;

    public final swipeadapter.SwipeOwner owner;

    public SwipeOpenListener(swipeadapter.SwipeOwner owner, int number) {
        super();
        this.number = number;
        this.owner = owner;
    }

    @Override
    public final void onOpen(final SwipeLayout layout) {
        // 0 selects TrackListAdapter, 1 FenriRixAdapter and 2 ProductListAdapter; every other
        // value, negatives included, falls to MessageAdapter.
        switch (number) {
            case 0: {
                TrackListAdapter adapter = (TrackListAdapter) owner;
                adapter.swipeManager.handleSwipe(layout);
                break;
            }
            case 1: {
                FenriRixAdapter adapter = (FenriRixAdapter) owner;
                adapter.swipeManager.handleSwipe(layout);
                break;
            }
            case 2: {
                ProductListAdapter adapter = (ProductListAdapter) owner;
                adapter.swipeManager.handleSwipe(layout);
                break;
            }
            default: {
                MessageAdapter adapter = (MessageAdapter) owner;
                adapter.swipeManager.handleSwipe(layout);
                break;
            }
        }
    }
}
