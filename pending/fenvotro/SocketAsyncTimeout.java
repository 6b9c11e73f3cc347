/*
 * A watchdog bound to one socket. When the timeout fires, timedOut closes the socket, and
 * newTimeoutException builds the SocketTimeoutException that reports it.
 */
package fenvotro;

import platform.ConsentStyle;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends TimeoutWatchdog {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    public final IOException newTimeoutException(IOException cause) {
        // The message is always "timeout"; a non-null cause is attached so that the underlying
        // IOException stays in the stack trace.
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            // Closing the socket makes a read or write blocked on it fail, which ends a stuck
            // call.
            socket.close();
        } catch (Exception e) {
            // Close failures are logged at WARNING rather than thrown.
            Okio.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // Only known close-time assertion errors are logged; others propagate.
            if (!ConsentStyle.isIgnorableError(e)) {
                throw e;
            }
            Okio.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
