/*
 * Holds a playback speed and pitch that must be positive. It compares and hashes by value, and
 * also keeps speed scaled to microseconds per millisecond.
 */
package app.player;

import com.google.android.exoplayer2.util.Assertions;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f);
    /**
     * Equals Math.round(1000 * speed); speed 1.5 gives 1500, and speed 0.0004 would round to 0.
     */
    public final int scaledUsPerMs;
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed) {
        this(speed, 1.0f);
    }

    /**
     * Equal only to an object of exactly this class with the same speed and pitch under float ==.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result;
        boolean sameValues;
        if (this != obj) {
            if (obj != null) {
                Class<?> otherClass = obj.getClass();
                Class<?> ownClass = PlaybackParameters.class;
                if (otherClass.equals(ownClass)) {
                    PlaybackParameters playbackParameters = (PlaybackParameters) obj;
                    if (!(this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch)) {
                        sameValues = false;
                    } else {
                        sameValues = true;
                    }
                    if (!sameValues) {
                        result = false;
                    } else {
                        result = true;
                    }
                    return result;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Raw float bits stay consistent with == because the constructor rejects zero, negative
        // and NaN values, which leaves no pair like 0.0 and -0.0 that compare equal but differ in
        // bits.
        int speedHash = (Float.floatToRawIntBits(this.speed) + 527) * 31;
        return (Float.floatToRawIntBits(this.pitch) + speedHash) * 31;
    }

    /**
     * checkArgument throws IllegalArgumentException for a speed or pitch that is zero, negative or
     * NaN, since NaN fails the > 0 test.
     */
    public PlaybackParameters(float speed, float pitch) {
        boolean validSpeed;
        if (speed > 0.0f) {
            validSpeed = true;
        } else {
            validSpeed = false;
        }
        Assertions.checkArgument(validSpeed);
        Assertions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        this.scaledUsPerMs = Math.round(1000.0f * speed);
    }
}
