package app.sync2

/**
 * The home carousel's steps over its loader under the name the home presenter builds them by:
 * kind 0 the stations of the user's tags, kind 1 the last played station put first (TagListMapper).
 */
typealias HomeFacadeStep = TagListMapper
