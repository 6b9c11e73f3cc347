/*
 * Fixes the order of the four segment types in segmentTypes: CORE, VENDORS_DISCLOSED,
 * VENDORS_ALLOWED, PUBLISHER_TC. It also maps each type to its position in that list.
 */
package app.consent.tcf;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class SegmentConstants {
    public static final SegmentTypesCompanion Companion = new SegmentTypesCompanion();
    public static final List<SegmentType> segmentTypes;
    public static final Object segmentMap;

    static {
        SegmentType CORE               = SegmentType.CORE;
        SegmentType VENDORS_DISCLOSED  = SegmentType.VENDORS_DISCLOSED;
        SegmentType VENDORS_ALLOWED    = SegmentType.VENDORS_ALLOWED;
        SegmentType PUBLISHER_TC       = SegmentType.PUBLISHER_TC;

        segmentTypes = CollectionsKt.listOf(new SegmentType[]{CORE, VENDORS_DISCLOSED, VENDORS_ALLOWED, PUBLISHER_TC});
        // The values equal the list positions, so segmentTypes.get(2) is VENDORS_ALLOWED and the
        // map gives 2 for it. Reordering one without the other breaks this match.
        segmentMap   = MapsKt.mapOf(
                new Pair(CORE,               0),
                new Pair(VENDORS_DISCLOSED,  1),
                new Pair(VENDORS_ALLOWED,    2),
                new Pair(PUBLISHER_TC,       3));
    }
}
