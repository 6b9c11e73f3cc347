package sync

import com.galraro.data.authentication.AuthRepository
import player.settings.PlayerSettings

/**
 * What the play queue sheet's playlist-write check reads (app.bottomsheet.WritePermissionAction
 * kind 0): the offline flag the player settings keep ([network]) and the signed-in user's token
 * ([authentication]).
 */
class SyncDependencies(@JvmField val network: PlayerSettings, @JvmField val authentication: AuthRepository)
