package app.videoplayer

import com.galraro.data.user.UserRepository
import io.reactivex.Single

/**
 * The premium player's like toggle, once it has finished: a video that is now liked counts as a
 * save to favourites for the user's profile when the config turns that on, as the basic player's
 * follow-up (StateFollowUp kind 24) does after an add.
 */
fun Single<Boolean>.doOnFinish(users: UserRepository): Single<Boolean> = doOnSuccess { liked ->
    if (liked && users.apiConfig.saveAsFavourite) users.trackSaveAsFavourite()
}
