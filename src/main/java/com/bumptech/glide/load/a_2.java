/*
 * Asks a list of ImageHeaderParser instances, in order, for an image's orientation or type, and
 * returns the first known answer. Each public method wraps its source (a rewindable file
 * descriptor, an InputStream or a ByteBuffer) in a g_2 or h_2 callback. Then d or h runs that
 * callback across the list. After every parser attempt the callback restores the source to its
 * start, so each parser reads from the same position no matter how much the previous one consumed.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {
    /**
     * One parser attempt at reading the orientation, where -1 means the parser found none.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * One parser attempt at reading the image type, where UNKNOWN means the parser found none.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Each parser gets its own buffered stream over the freshly rewound descriptor. That stream's
     * buffer is released back to the pool after the attempt.
     */
    public static int a(List list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool decodeOptions) throws IOException {
        return d(
                list,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                        RecyclableBufferedInputStream recyclableInputStream = null;
                        try {
                            recyclableInputStream = new RecyclableBufferedInputStream(
                                    new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), decodeOptions
                            );
                            return imageHeaderParser.getOrientation(recyclableInputStream, decodeOptions);
                        } finally {
                            if (recyclableInputStream != null) {
                                recyclableInputStream.release();
                            }
                            // Rewinds again even when the read throws, so the next parser or the
                            // caller finds the descriptor at its start.
                            parcelFileDescriptorRewinder.rewindAndGet();
                        }
                    }
                }
        );
    }

    /**
     * A null stream returns -1 without asking any parser.
     */
    public static int b(List list, InputStream inputStream, ArrayPool decodeOptions) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // A stream without mark support is wrapped in a buffered stream, so the reset after each
        // parser can work.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, decodeOptions);
        }
        // An effectively final copy, so the anonymous callback can capture the stream even if it
        // was wrapped.
        InputStream inputStream2 = inputStream;
        // reset can only return to this mark if no more than 5242880 bytes have been read since
        // it. A parser that reads further may make reset throw an IOException.
        inputStream2.mark(5242880);
        return d(
                list,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                        try {
                            return imageHeaderParser.getOrientation(inputStream2, decodeOptions);
                        } finally {
                            inputStream2.reset();
                        }
                    }
                }
        );
    }

    /**
     * A null buffer returns -1. After each parser the buffer is rewound, so the next parser starts
     * reading at position zero.
     */
    public static int c(List list, ByteBuffer byteBuffer, ArrayPool decodeOptions) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(
                list,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                        try {
                            return imageHeaderParser.getOrientation(byteBuffer, decodeOptions);
                        } finally {
                            ByteBufferUtil.rewind(byteBuffer);
                        }
                    }
                }
        );
    }

    /**
     * Returns the first result other than -1, in list order. For example, if the parsers give -1
     * and then 6, the result is 6 and any later parsers are not called. An empty list, or one
     * where every parser gives -1, yields -1. An IOException from any parser ends the search and
     * propagates.
     */
    private static int d(List list, g_2 orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parseOrientation = orientationParser.a((ImageHeaderParser) list.get(i));
            if (parseOrientation != -1) {
                return parseOrientation;
            }
        }
        return -1;
    }

    /**
     * Same steps as the descriptor orientation method, reading the image type instead of the
     * orientation.
     */
    public static ImageHeaderParser.ImageType e(List list, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool decodeOptions) throws IOException {
        return h(
                list,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                        RecyclableBufferedInputStream recyclableInputStream = null;
                        try {
                            recyclableInputStream = new RecyclableBufferedInputStream(
                                    new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), decodeOptions
                            );
                            return imageHeaderParser.getType(recyclableInputStream);
                        } finally {
                            if (recyclableInputStream != null) {
                                recyclableInputStream.release();
                            }
                            parcelFileDescriptorRewinder.rewindAndGet();
                        }
                    }
                }
        );
    }

    /**
     * A null stream gives UNKNOWN. The wrapping and the mark and reset handling match the stream
     * orientation method.
     */
    public static ImageHeaderParser.ImageType f(List list, InputStream inputStream, ArrayPool decodeOptions) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, decodeOptions);
        }
        InputStream inputStream2 = inputStream;
        inputStream2.mark(5242880);
        return h(
                list,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                        try {
                            return imageHeaderParser.getType(inputStream2);
                        } finally {
                            inputStream2.reset();
                        }
                    }
                }
        );
    }

    /**
     * A null buffer gives UNKNOWN without asking any parser.
     */
    public static ImageHeaderParser.ImageType g(List list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(
                list,
                new h_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                        try {
                            return imageHeaderParser.getType(byteBuffer);
                        } finally {
                            ByteBufferUtil.rewind(byteBuffer);
                        }
                    }
                }
        );
    }

    /**
     * Returns the first type other than UNKNOWN, in list order. It returns UNKNOWN for an empty
     * list or when no parser recognizes the data, and an IOException ends the search.
     */
    private static ImageHeaderParser.ImageType h(List list, h_2 typeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parseType = typeParser.a((ImageHeaderParser) list.get(i));
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
