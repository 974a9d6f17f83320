/*
 * Wraps a byte array, passed through ButtonsDataBinding.checkNotNull on construction, as a
 * resource: get returns the very array held without copying, size is its length, close does
 * nothing and the data class is byte[].
 */
package app.buffer;

import androidx.annotation.NonNull;

import common.ButtonsDataBinding;

import com.calrevo.ffts.service.remote.Resource;

public class ByteArrayData implements Resource {
    private final byte[] data;

    public ByteArrayData(byte[] data) {
        this.data = (byte[]) ButtonsDataBinding.checkNotNull(data);
    }

    @Override
    public int size() {
        return this.data.length;
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public void close() {
    }

    @Override
    @NonNull
    public Class getDataClass() {
        return byte[].class;
    }
}
