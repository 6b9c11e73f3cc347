/*
 * Mirrors the eight consent actions in a local enum and converts each one to the ConsentAction of
 * the same name by position. The enum also carries a companion object and a serializer from
 * ConsentSerializerFactory held in a LazyValue.
 */
package app.consent7;

import consent.ui.model.ConsentAction;

import crash.session.ViewExtensions;

import app.lazy.LazyValue;

import app.lazy.LazyMode;

import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentAction$Companion;

import kotlin.NoWhenBranchMatchedException;

public enum LocalConsentAction {
    ACCEPT_ALL_SERVICES,
    DENY_ALL_SERVICES,
    ESSENTIAL_CHANGE,
    INITIAL_PAGE_LOAD,
    NON_EU_REGION,
    SESSION_RESTORED,
    TCF_STRING_CHANGE,
    UPDATE_SERVICES;

    public static final StorageConsentAction$Companion Companion = new StorageConsentAction$Companion();
    public static final LazyValue $cachedSerializer$delegate = ViewExtensions.lazy(LazyMode.PUBLICATION, ConsentSerializerFactory.actionSerializer);

    /**
     * Chooses the target by ordinal, so the cases must follow the declaration order above.
     * Inserting a constant as the second entry would give DENY_ALL_SERVICES ordinal 2, and it
     * would then map to ESSENTIAL_CHANGE. The default branch throws NoWhenBranchMatchedException
     * and is reached only by an ordinal without a case.
     */
    public final ConsentAction toConsentAction() {
        switch (ordinal()) {
            case 0:
                return ConsentAction.ACCEPT_ALL_SERVICES;
            case 1:
                return ConsentAction.DENY_ALL_SERVICES;
            case 2:
                return ConsentAction.ESSENTIAL_CHANGE;
            case 3:
                return ConsentAction.INITIAL_PAGE_LOAD;
            case 4:
                return ConsentAction.NON_EU_REGION;
            case 5:
                return ConsentAction.SESSION_RESTORED;
            case 6:
                return ConsentAction.TCF_STRING_CHANGE;
            case 7:
                return ConsentAction.UPDATE_SERVICES;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
