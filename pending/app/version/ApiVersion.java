/*
 * Three-value version enum with a companion and a serializer delegate built through lazyOf in
 * PUBLICATION mode from ApiVersionSerializerProvider.
 */
package app.version;

public enum ApiVersion {

    MAJOR, MINOR, PATCH;

    public static final com.usercentrics.sdk.models.api.ApiSettingsVersion$Companion Companion = new com.usercentrics.sdk.models.api.ApiSettingsVersion$Companion();

    public static final app.lazy.LazyValue $cachedSerializer$delegate = crash.session.ViewExtensions.lazyOf(app.lazy.LazyMode.PUBLICATION, version.ApiVersionSerializerProvider.INSTANCE);
}
