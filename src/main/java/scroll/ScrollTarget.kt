package scroll

/**
 * A list owner that app.landing.ScrollListener (kind 2) follows without acting on its scrolls.
 * No screen in this tree implements it.
 */
interface ScrollTarget
