/*
 * Class with no fields or methods beyond its default constructor.
 */
package app.consent;

public final class EmptyHolder {
}
