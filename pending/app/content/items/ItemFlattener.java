/*
 * Flattens ConsentData sections into one list, in section order: a TitleItem when the label is
 * non-null and not blank, then all of the section's items, then its config when non-null. A
 * section labelled "A" with two items and no config yields [TitleItem("A"), item1, item2], and an
 * empty input yields an empty list.
 */
package app.content.items;

import textutil.StringUtils;
import app.consent.ConsentData;
import java.util.ArrayList;
import java.util.List;

public final class ItemFlattener {
    public static ArrayList flattenItems(List sectionList) {
        ArrayList result = new ArrayList();
        // The cast is unchecked, so an element that is not a ConsentData throws ClassCastException
        // here, when the loop reads it.
        for (ConsentData section : (List<ConsentData>) sectionList) {
            String label = section.label;
            if (label != null && !StringUtils.isBlank(label)) {
                result.add(new TitleItem(label));
            }
            result.addAll(section.items);
            ContentItem configItem = section.config;
            if (configItem != null) {
                result.add(configItem);
            }
        }
        return result;
    }
}
