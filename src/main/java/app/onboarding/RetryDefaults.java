/*
 * Holds a single shared ZipMappers instance that is built once when the class loads.
 */
package app.onboarding;

public abstract class RetryDefaults {
    public static final ZipMappers INSTANCE =
            new ZipMappers(9);
}
