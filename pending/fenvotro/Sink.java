/*
 * A byte destination whose write takes byteCount bytes from a DataBuffer; close declares no
 * checked exception, while flush may throw IOException.
 */
package fenvotro;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush() throws IOException;

    IoTimeout timeout();

    void write(DataBuffer source, long byteCount);
}
