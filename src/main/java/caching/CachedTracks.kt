package caching

import app.storage2.MediaFileCache

/** The uri of the song [trackId]'s stored media file (downloaded or cached); null when there is none. */
fun MediaFileCache.findCachedFile(trackId: Int): String? = findCached(trackId, false)
