package app.consent8

/** What the first layer shows at its top (LogoSettings: a logo). */
abstract class HeaderImage
