/*
 * Turns a metadata input buffer into ExoPlayer Metadata holding one EventMessage. decode wraps the
 * buffer's backing array and limit in an EmsgDataReader. parseEventMessage then reads two
 * null-terminated strings and two unsigned ints, and keeps the remaining bytes as the payload. A
 * runtime failure while reading gives null, which decode passes on as null Metadata.
 */
package app.metadata;

import app.cache.EmsgDataReader;
import app.decoder.MetadataDecoder;
import app.decoder.MetadataInputBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.util.Arrays;
import java.util.Objects;

/**
 * Decodes event message metadata.
 */
public final class EventMessageDecoder implements MetadataDecoder {

    // Returns null when the message cannot be read.
    public static EventMessage parseEventMessage(EmsgDataReader emsgDataReader) {
        try {
            // A missing string makes requireNonNull throw, and the catch below turns that into a
            // null result.
            String schemeIdUri = Objects.requireNonNull(emsgDataReader.readNullTerminatedString());
            String value = Objects.requireNonNull(emsgDataReader.readNullTerminatedString());
            long durationMs = emsgDataReader.readUnsignedInt();
            long id = emsgDataReader.readUnsignedInt();
            byte[] messageData = Arrays.copyOfRange(emsgDataReader.data, emsgDataReader.position, emsgDataReader.limit);
            return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        EmsgDataReader emsgData = new EmsgDataReader(inputBuffer.data.array(), inputBuffer.data.limit());
        EventMessage eventMessage = parseEventMessage(emsgData);
        return eventMessage == null ? null : new Metadata(eventMessage);
    }
}
