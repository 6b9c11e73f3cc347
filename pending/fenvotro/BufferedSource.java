/*
 * A readable byte source: read takes a DataBuffer and a byteCount and returns a long, and timeout
 * gives its IoTimeout.
 */
package fenvotro;

import java.io.Closeable;

public interface BufferedSource extends Closeable {
    long read(DataBuffer sink, long byteCount);

    IoTimeout timeout();
}
