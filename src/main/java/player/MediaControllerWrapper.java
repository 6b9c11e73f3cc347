package player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/** What the player's media controller reports at one moment, read by the player views and the widget. */
public final class MediaControllerWrapper {
    private final MediaMetadataCompat metadata;
    private final PlaybackStateCompat playbackState;
    private final CharSequence queueTitle;
    private final int repeatMode;
    private final int shuffleMode;

    public MediaControllerWrapper(MediaMetadataCompat metadata, PlaybackStateCompat playbackState,
                                  CharSequence queueTitle, int repeatMode, int shuffleMode) {
        this.metadata = metadata;
        this.playbackState = playbackState;
        this.queueTitle = queueTitle;
        this.repeatMode = repeatMode;
        this.shuffleMode = shuffleMode;
    }

    public MediaControllerWrapper(MediaControllerCompat controller) {
        this(controller.getMetadata(), controller.getPlaybackState(), controller.getQueueTitle(),
                controller.getRepeatMode(), controller.getShuffleMode());
    }

    public MediaMetadataCompat getMetadata() {
        return metadata;
    }

    /** The metadata, as the expanded player asks for it. */
    public MediaMetadataCompat currentMetadata() {
        return metadata;
    }

    /** The title of what plays. */
    public String getTitle() {
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    public PlaybackStateCompat getPlaybackState() {
        return playbackState;
    }

    public CharSequence getQueueTitle() {
        return queueTitle;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getShuffleMode() {
        return shuffleMode;
    }

    /** The version or mix name of what plays. */
    public String subtitle() {
        return metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE);
    }
}
