package videoplayer

/**
 * The role PremiumVideoPlayerServiceImpl takes on under this name; the app reads no member through
 * it, so it holds none.
 */
interface AudiobookPresenter
