/*
 * Mirrors ConsentType in a two-constant enum with a companion object and a lazily held serializer.
 * It converts back to ConsentType through the table in LocalConsentTypeSwitchMap.
 */
package app.consent7;

import consent.ui.model.ConsentType;

import crash.session.ViewExtensions;

import app.lazy.LazyValue;

import app.lazy.LazyMode;

import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType$Companion;

import kotlin.NoWhenBranchMatchedException;

public enum LocalConsentType {
    EXPLICIT,
    IMPLICIT;

    public static final StorageConsentType$Companion Companion = new StorageConsentType$Companion();
    public static final LazyValue $cachedSerializer$delegate = ViewExtensions.lazy(LazyMode.PUBLICATION, ConsentSerializerFactory.typeSerializer);

    public final ConsentType toConsentType() {
        // EXPLICIT (ordinal 0) reads 1 and returns ConsentType.EXPLICIT, and IMPLICIT reads 2. A
        // slot left at 0 falls through to the exception.
        int i = LocalConsentTypeSwitchMap.$SwitchMap$app$consent7$LocalConsentType[ordinal()];
        if (i == 1) {
            return ConsentType.EXPLICIT;
        }
        if (i == 2) {
            return ConsentType.IMPLICIT;
        }
        throw new NoWhenBranchMatchedException();
    }
}
