/*
 * Contract for a random-access byte writer: write ranges, seek to an offset, set the length, flush
 * and close.
 */
package unnamed;

import java.io.IOException;

public interface FileRandomWriter {

    void write(byte[] bytes, int offset, int len) throws IOException;

    void seek(long offset) throws IOException, IllegalAccessException;

    void setLength(long length) throws IOException, IllegalAccessException;

    void flush() throws IOException;

    void close() throws IOException;

}
