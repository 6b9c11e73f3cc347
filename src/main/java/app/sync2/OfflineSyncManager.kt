package app.sync2

/**
 * The downloads facade as the offline cache steps name it (CacheWriter, OfflineStep): the same class
 * as [OfflineSyncHelper], whose loaders hand those steps themselves.
 */
typealias OfflineSyncManager = OfflineSyncHelper
