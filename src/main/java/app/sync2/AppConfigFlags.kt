package app.sync2

import app.galsalin.AppConfig

/**
 * The account creation's device-conflict recovery (AuthResultHandler, OAuth error 604) signs the
 * device in again; without device login in this build's config it can't, and the service is
 * reported unavailable.
 */
val AppConfig.isDeviceRegistrationDisabled: Boolean
    get() = !deviceLoginEnabled
