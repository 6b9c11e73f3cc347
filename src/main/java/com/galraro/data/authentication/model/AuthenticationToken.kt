package com.galraro.data.authentication.model

import android.util.Base64
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The session's tokens; expiresIn is an absolute epoch-millisecond deadline. The user and the rights
 * are read from the claims of the access token (a JWT), so they follow whichever token is current.
 */
data class AuthenticationToken(
    val refreshToken: String?,
    val expiresIn: Long,
    val accessToken: String
) {
    private val claims: JsonObject?
        get() = try {
            val payload = accessToken.split('.')[1]
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
            JsonParser.parseString(json).asJsonObject
        } catch (e: Exception) {
            null
        }

    private fun claim(name: String): JsonElement? = claims?.get(name)?.takeUnless { it.isJsonNull }

    private fun hasRight(right: String): Boolean {
        val rights = claim("rights") ?: return false
        return if (rights.isJsonArray) rights.asJsonArray.any { it.asString == right } else rights.asString == right
    }

    val userId: Int?
        get() = claim("nameid")?.asString?.toIntOrNull()

    /** The login name; for MSISDN logins, the phone number. */
    val uniqueName: String?
        get() = claim("unique_name")?.asString

    val costId: String?
        get() = claim("costId")?.asString

    val hasPlaylistWriteRight: Boolean
        get() = hasRight("PlaylistWrite")

    val hasVideoPlayRight: Boolean
        get() = hasRight("VideoPlay")

    val hasCatalogueSyncRight: Boolean
        get() = hasRight("CatalogueSync")

    val hasCatalogueOfflineRight: Boolean
        get() = hasRight("CatalogueOffline")

    val hasTrackPlayRight: Boolean
        get() = hasRight("TrackPlay")

    val hasAlbumShuffleRight: Boolean
        get() = hasRight("AlbumShuffle")

    val hasArtistShuffleRight: Boolean
        get() = hasRight("ArtistShuffle")

    val hasSequentialPlaybackRight: Boolean
        get() = hasRight("SequentialPlayback")
}
