/*
 * Maps seven font weights to bundled font resource IDs, which getResId exposes per constant and
 * getEntries as a fixed list.
 */
package app.analytics;

import com.galraro.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FontWeight {
    BLACK(R.font.gsp_black_ttf),
    BOLD(R.font.gsp_bold_ttf),
    SEMI_BOLD(R.font.gsp_semibold_ttf),
    MEDIUM(R.font.gsp_medium_ttf),
    REGULAR(R.font.gsp_regular_ttf),
    LIGHT(R.font.gsp_light_ttf),
    THIN(R.font.gsp_thin_ttf);

    /**
     * Built once from values() when the class loads, and shared by every caller of getEntries.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    FontWeight(final int resId) {
        this.resId = resId;
    }

    /**
     * The resource ID for this entry.
     */
    public final int getResId() {
        return this.resId;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private final int resId;
}
