/*
 * Callback with no arguments and no result; run declares no checked exceptions.
 */
package app.functional;

public interface VoidAction {

    void run();
}
