/*
 * Reads text lines from a byte stream through an 8192-byte buffer, splitting on LF and dropping a
 * CR that sits directly before it. readLine and close both lock on the wrapped stream, and a null
 * buffer marks the reader as closed. A line that runs past the buffered bytes is gathered into a
 * growing byte array while the buffer is refilled. End of stream shows up as an EOFException from
 * the refill.
 */
package com.amap.api.cache;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    private byte[] buf;
    /**
     * Unread bytes are buf[pos..end); pos >= end means the buffer must be refilled first.
     */
    private int pos;
    private int end;
    private final InputStream in;
    private final Charset charset;

    public LineReader(InputStream in, Charset cs) {
        this(in, cs, (byte) 0);
    }

    private LineReader(InputStream inputStream, Charset charset, byte b) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        }
        // Only the charset equal to Charsets.SUPPORTED is accepted; any other throws.
        if (!charset.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = inputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    private void fillBuffer() throws IOException {
        int bytesRead = this.in.read(this.buf, 0, this.buf.length);
        if (bytesRead == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = bytesRead;
    }

    public final String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            for (int i = this.pos; i != this.end; i++) {
                if (this.buf[i] == 10) {
                    // The i == pos check stops a bare LF from looking before the line start; for
                    // bytes a b CR LF at pos 0, i is 3, lineEnd is 2, the line is ab and pos moves
                    // to 4.
                    int lineEnd = (i == this.pos || this.buf[i - 1] != 13) ? i : i - 1;
                    String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return line;
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public final String toString() {
                    // A CR just before the LF ends up as the last collected byte, so it is trimmed
                    // here.
                    int length = (this.count <= 0 || this.buf[this.count - 1] != 13) ? this.count : this.count - 1;
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // Setting end to -1 marks the buffer consumed, so if the refill throws, the next
                // readLine sees pos >= end and refills again.
                this.end = -1;
                fillBuffer();
                for (int i2 = this.pos; i2 != this.end; i2++) {
                    if (this.buf[i2] == 10) {
                        if (i2 != this.pos) {
                            out.write(this.buf, this.pos, i2 - this.pos);
                        }
                        this.pos = i2 + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.in) {
            if (this.buf != null) {
                // Nulling the buffer makes later reads fail and turns a second close into a no-op.
                this.buf = null;
                this.in.close();
            }
        }
    }
}
