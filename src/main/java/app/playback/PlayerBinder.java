/*
 * Wraps the music player service in a Binder so that a client bound to it can read the service
 * from the field.
 */
package app.playback;

import android.os.Binder;

import com.galraro.service.music.MusicPlayerServiceImpl;

public final class PlayerBinder extends Binder {
    public final MusicPlayerServiceImpl service;

    public PlayerBinder(MusicPlayerServiceImpl service) {
        this.service = service;
    }
}
