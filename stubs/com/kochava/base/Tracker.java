// Stand-in for the Kochava attribution SDK's Tracker (com.kochava.base, not served). No Kochava server is
// reachable here: the tracker keeps its configuration and consent, and events are sent nowhere.
package com.kochava.base;

import android.content.Context;

public final class Tracker {
    private static Configuration configuration;
    private static boolean consentGranted;

    private Tracker() {
    }

    /**
     * This stub only stores the configuration, while the Kochava SDK starts its tracker on this
     * call.
     */
    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
    }

    public static void setConsentGranted(boolean granted) {
        consentGranted = granted;
    }

    public static void sendEvent(Event event) {
    }

    public static final class Configuration {
        final Context context;
        String appGuid;
        boolean intelligentConsentManagement;
        int logLevel;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setIntelligentConsentManagement(boolean enabled) {
            intelligentConsentManagement = enabled;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }

    /** One event: a standard event type number and its named fields. */
    public static final class Event {
        final int eventType;
        String name;
        String userId;
        String contentType;
        String contentId;

        public Event(int eventType) {
            this.eventType = eventType;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }

        public Event setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Event setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Event setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }
    }
}
