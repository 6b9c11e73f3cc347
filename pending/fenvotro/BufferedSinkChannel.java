/*
 * A Sink that is also a WritableByteChannel, adding writes for byte slices, longs, ByteStrings,
 * strings and arrays; each returns BufferedSinkChannel, so calls can chain.
 */
package fenvotro;

import java.nio.channels.WritableByteChannel;

public interface BufferedSinkChannel extends Sink, WritableByteChannel {
    BufferedSinkChannel writeSlice(int offset, byte[] source, int byteCount);

    BufferedSinkChannel writeLong(long value);

    DataBuffer getBuffer();

    BufferedSinkChannel writeByteString(ByteString byteString);

    BufferedSinkChannel writeString(String string);

    BufferedSinkChannel writeBytes(byte[] source);
}
