/*
 * Adds an end time in microseconds to a chunk, passing the source, request, format and range
 * bounds on to BasePlayerChunk.
 */
package app.player2;

import com.google.android.exoplayer2.Format;

import app.stream.StreamRequest;
import app.stream.StreamSource;

public abstract class PlayerChunk extends BasePlayerChunk {
    public final long endTimeUs;

    public PlayerChunk(StreamSource source, StreamRequest request, Format format, int i, Object obj, long rangeStart, long rangeEnd, long endTimeUs) {
        super(source, request, 1, format, i, obj, rangeStart, rangeEnd);
        // Throws NullPointerException on a null format, after super has already run.
        format.getClass();
        this.endTimeUs = endTimeUs;
    }
}
