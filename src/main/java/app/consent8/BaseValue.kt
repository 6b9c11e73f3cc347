package app.consent8

/** An image the consent banner shows, such as its logo (ImageUrl: loaded from a URL). */
abstract class BaseValue
