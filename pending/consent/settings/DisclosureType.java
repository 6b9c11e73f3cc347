/*
 * Enumerates three disclosure kinds, COOKIE, WEB and APP, with a companion object and a serializer
 * created lazily in PUBLICATION mode.
 */
package consent.settings;

import app.lazy.LazyMode;
import app.lazy.LazyValue;

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureType$Companion;

import crash.session.ViewExtensions;

public enum DisclosureType {
    COOKIE,
    WEB,
    APP;

    public static final ConsentDisclosureType$Companion Companion = new ConsentDisclosureType$Companion();
    public static final LazyValue $cachedSerializer$delegate = ViewExtensions.lazyWithMode(LazyMode.PUBLICATION, SerializerProvider.INSTANCE);
}
