/*
 * Holds a shared java.util.logging logger named "okio.Okio", created once at class load;
 * SocketAsyncTimeout writes socket close failures to it.
 */
package fenvotro;

import java.util.logging.Logger;

public abstract class Okio {
    public static final Logger logger;

    static {
        logger = Logger.getLogger("okio.Okio");
    }
}
