/*
 * Asks each ImageHeaderParser in list order for an image's orientation or type and returns the
 * first real answer, with -1 or UNKNOWN meaning "no answer". Each public method wraps its source
 * (an InputStream, a ParcelFileDescriptorRewinder or a ByteBuffer) in a one-method callback, g_2
 * for orientation and h_2 for type. The private loops d and h then run that callback over the
 * list. Stream sources are buffered and marked once so every parser starts at the same byte, while
 * file-descriptor sources are rewound and reopened for every parser.
 */
package com.bumptech.glide.load;

import pool.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {

    /**
     * Runs one parser against a source fixed by the caller and returns its orientation, where -1
     * means this parser could not tell.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Same as g_2 but for the image type, where UNKNOWN means this parser could not tell.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * A null stream returns -1 without consulting any parser.
     */
    public static int b(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Reset is needed between parsers, so a stream without mark support is wrapped in a
        // buffered stream that has it.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Each parser reads from the marked start and the stream is reset afterwards.
        inputStream.mark(5242880);
        // Effectively-final copy so the anonymous callback can capture the possibly rewrapped
        // stream.
        final InputStream markedStream = inputStream;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Reset runs in finally, so the stream is back at the mark for the next
                    // parser, or for the caller, even when getOrientation throws.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Not null-checked; every parser gets a fresh buffered FileInputStream over the descriptor,
     * which is rewound before opening.
     */
    public static int a(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getOrientation(inputStream, arrayPool);
                } finally {
                    if (inputStream != null) {
                        try {
                            // A failure while closing is ignored so it cannot replace the parser's
                            // result.
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Rewinding again after closing leaves the descriptor at its start for the
                    // next parser or for the caller.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null buffer returns -1; otherwise the same buffer object is passed to each parser.
     */
    public static int c(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
            }
        });
    }

    /**
     * Stops at the first result other than -1, and an empty list gives -1. For example, if the
     * parsers return -1, 6 and 3, the result is 6 and the third parser is never called.
     */
    private static int d(List<ImageHeaderParser> list, g_2 intParserCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parse = intParserCallback.a(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    /**
     * Type counterpart of b: a null stream gives UNKNOWN, and arrayPool is only used for the
     * buffering wrapper because getType takes no pool.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Type counterpart of a, with the same rewind, reopen, close and rewind cycle for every
     * parser.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getType(inputStream);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Type counterpart of c; a null buffer gives UNKNOWN and no ArrayPool is involved.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN, or UNKNOWN when the list is empty or every parser
     * returns it.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h_2 typeParserCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parse = typeParserCallback.a(list.get(i));
            if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
