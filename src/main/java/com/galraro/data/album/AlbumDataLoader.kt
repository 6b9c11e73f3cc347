package com.galraro.data.album

import app.actions.SplashAction
import app.dispatch2.DispatchingCallback as BindingInitializer
import util.postEvent

/*
 type = 0 : on error, loads the album from the remote source
 any other type : throws when a refresh is required, otherwise reads the album's tracks from the cache
 accept : posts an event for the album once its tracks arrive
*/

class AlbumDataLoader(val repository: AlbumRepository, val albumId: Int, private val type:Int): io.reactivex.functions.Function<Any, Any>,io.reactivex.functions.Consumer<Any> {

    /**
     * Type 0 expects the incoming Throwable and replaces the failure with a remote fetch, so the
     * error is swallowed rather than rethrown.
     */
    override fun apply(t: Any): Any {
        when(type){
            0->{
                t as Throwable
                return ad.j(repository.remoteSource.getAlbum(albumId), BindingInitializer(repository, 14), 0)
            }
            else->{
                // A true flag aborts with IllegalStateException so the caller sees an error
                // instead of stale cached tracks.
                val refresh = t as Boolean
                if(refresh)
                    throw IllegalStateException("Refresh Required")
                // Requires repository.api to be a DefaultAnalyticsContext; any other
                // implementation fails the cast.
                return repository.api.getTrackById(albumId)
            }
        }
    }

    /**
     * The list contents are not used; only the cast to List is checked before the event is posted.
     */
    override fun accept(t: Any) {
        t as List<*>
        postEvent(SplashAction(albumId, 4))
    }
}
