/*
 * Orders callers by ticket. Each caller of waitForTurn takes the next ticket and busy-waits until
 * turn equals it, for at most 15 seconds.
 */
package app.consent9;

import com.usercentrics.sdk.errors.TimeoutException;

public final class TurnWaiter {
    public volatile int ticket;
    public volatile int turn;

    public final void waitForTurn() {
        int myTicket;
        synchronized (this) {
            // The first caller sets turn to 1, which matches its own ticket 1, so it returns at
            // once.
            if (this.ticket == 0) {
                this.turn = 1;
            }
            this.ticket++;
            myTicket = this.ticket;
        }
        long startTimeMillis = System.currentTimeMillis();
        while (System.currentTimeMillis() - startTimeMillis < 15000) {
            if (myTicket == this.turn) {
                return;
            }
        }
        // On timeout, turn moves on by one and a TimeoutException is thrown unchecked.
        this.turn++;
        throw TurnWaiter.<RuntimeException>sneakyThrow(new TimeoutException());
    }

    // Rethrows the exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
