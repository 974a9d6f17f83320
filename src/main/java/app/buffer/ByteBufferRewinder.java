/*
 * Gives Glide a way to reread ByteBuffer data: the nested Factory casts whatever it is handed to
 * ByteBuffer and wraps it, and each rewind returns the same buffer moved back to its start.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public static class Factory
            implements DataRewinder.Factory {
        @Override
        public DataRewinder build(Object obj) {
            return create((ByteBuffer) obj);
        }

        @NonNull
        public DataRewinder create(@NonNull ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        @NonNull
        public Class getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Sets the position to 0 through a Buffer cast, which binds to Buffer.position(int) and so
     * also runs on runtimes lacking the covariant ByteBuffer override; limit and contents stay as
     * they were.
     */
    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }
}
