/*
 * Keeps process-wide static state: caches, a console logger starting at level NONE, a UiConfig and
 * a lazy AppConfig value.
 */
package ui.holder;

import app.settings.SettingsCache;

import app.dispatch6.ChipGroupHolder;
import app.lazy.LazyValue2;
import app.logging.ConsoleLogger;

import consent.ui.model.UiConfig;

import crash.session.ViewExtensions;

import app.loglevel.LogLevel2;

public abstract class SdkHolder {
    public static ChipGroupHolder sessionCache;
    public static SettingsCache settingsCache;
    public static ConsoleLogger logger = new ConsoleLogger(LogLevel2.NONE);
    public static UiConfig instance;
    public static LazyValue2 lazyInstance = ViewExtensions.lazy(AppConfig.INSTANCE);

    public static UiConfig getInstance() {
        UiConfig instance = SdkHolder.instance;
        // While instance is null, each call builds a new all-null UiConfig without storing it, so
        // separate calls get separate objects.
        instance = instance == null ? new UiConfig(null, null, null, null, null, null, null, null, null):
                instance;
        return instance;
    }
}
