package app.consent.localization
