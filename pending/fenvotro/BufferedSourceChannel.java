/*
 * Extends BufferedSource with NIO channel reads, InputStream access, select against Options,
 * readAll into a DataBuffer, charset-decoded reads and request(byteCount) checks.
 */
package fenvotro;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSourceChannel extends BufferedSource, ReadableByteChannel {
    InputStream inputStream();

    int select(Options options);

    long readAll(DataBuffer sink);

    String readString(Charset charset);

    boolean request(long byteCount);
}
