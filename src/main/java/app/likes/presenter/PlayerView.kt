package app.likes.presenter

/** The station overview page as its presenter sees it (StationOverviewView). */
interface PlayerView
