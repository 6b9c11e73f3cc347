/*
 * Read-only holder whose single method returns the held object.
 */
package app.lazy;

public interface LazyValue
{
    Object getValue();
}
