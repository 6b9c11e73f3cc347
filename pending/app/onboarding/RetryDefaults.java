package app.onboarding;

/**
 * One shared instance, created once when the class loads.
 */
public abstract class RetryDefaults {
    public static final ZipMappers retryPolicy =
            new ZipMappers(9);
}
