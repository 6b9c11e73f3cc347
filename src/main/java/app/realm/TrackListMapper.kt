package app.realm

/**
 * The step that hands the tracks on once their product was read or stored (DownloadToggleMapper 0
 * after the stored playlist or album, ProductTracksMapper 0 after the station): one merged class
 * with storage.TrackListCollector, whose kind 10 both build.
 */
typealias TrackListMapper = storage.TrackListCollector
