/*
 * One comparator class serves several orderings, chosen by the kind code given at construction.
 * Each case casts both arguments to its element type and compares one property with compareValues,
 * which puts null before any non-null value.
 */
package consent.sort;

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

import consent.settings.BasicConsentTemplate;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Codes 0 to 6 each pick a case. Any other code, negatives included, falls to the stack
        // ordering, so a wrong code surfaces as a ClassCastException.
        switch (this.kind) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((BasicConsentTemplate) obj).templateId, ((BasicConsentTemplate) obj2).templateId);
            case 1:
                // Kinds 1 and 2 do the same thing: ascending by price in micros, so a package at
                // 990000 sorts before one at 1990000.
                return kotlin.comparisons.ComparisonsKt.compareValues(((com.revenuecat.purchases.Package) obj).getProduct().getPrice().getAmountMicros(), ((com.revenuecat.purchases.Package) obj2).getProduct().getPrice().getAmountMicros());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((com.revenuecat.purchases.Package) obj).getProduct().getPrice().getAmountMicros(), ((com.revenuecat.purchases.Package) obj2).getProduct().getPrice().getAmountMicros());
            case 3:
                // Kinds 3 and 4 pass the second argument first, which reverses the order and gives
                // descending product type.
                return kotlin.comparisons.ComparisonsKt.compareValues(((com.revenuecat.purchases.Package) obj2).getProduct().getType(), ((com.revenuecat.purchases.Package) obj).getProduct().getType());
            case 4:
                return kotlin.comparisons.ComparisonsKt.compareValues(((com.revenuecat.purchases.Package) obj2).getProduct().getType(), ((com.revenuecat.purchases.Package) obj).getProduct().getType());
            case 5:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TCFPurpose) obj).c, ((TCFPurpose) obj2).c);
            case 6:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TCFSpecialFeature) obj).c, ((TCFSpecialFeature) obj2).c);
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((TCFStack) obj).b, ((TCFStack) obj2).b);
        }
    }
}
