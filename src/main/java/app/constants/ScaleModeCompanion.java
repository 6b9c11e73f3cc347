/*
 * Empty class; ScaleMode creates an instance of it for its Companion field.
 */
package app.constants;

public final class ScaleModeCompanion {
}
