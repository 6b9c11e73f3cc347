package app.sync2

/**
 * The recently played products' holder the product list presenter's second form takes (and does
 * not read); no screen in this tree implements it.
 */
interface RecentProductFacade
