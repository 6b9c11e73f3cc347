package dranera.hooks

import app.storage2.MediaFileCache
import com.galraro.data.authentication.model.AuthenticationToken

/** A session as the REST hook hands it to the mixing engine: access token, lifetime in seconds, refresh token. */
class SDKAuthToken(val accessToken: String, val expiration: Long, val refreshToken: String?)

/** The token's deadline (epoch milliseconds) becomes the seconds it has left. */
fun AuthenticationToken.asSDKAuthToken() =
    SDKAuthToken(accessToken, (expiresIn - System.currentTimeMillis()) / 1000, refreshToken)

/**
 * Where the engine's download of the song [trackId] is written: the song's file in the media
 * cache. The cache keeps one file per song, so [premium] and [mp3FaultTolerance] name no other place.
 */
fun MediaFileCache.buildCachePath(trackId: Int, premium: Boolean, mp3FaultTolerance: Boolean): String =
    mediaPath(trackId, false, false)
