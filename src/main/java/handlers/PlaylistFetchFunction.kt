package handlers

/** The search category screen's second supertype as the first commit names it; no caller reads a member of it. */
interface PlaylistFetchFunction
