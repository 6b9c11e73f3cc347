/*
 * Empty class; SegmentConstants keeps a single instance of it as Companion.
 */
package app.consent.tcf;

public final class SegmentTypesCompanion {
}
