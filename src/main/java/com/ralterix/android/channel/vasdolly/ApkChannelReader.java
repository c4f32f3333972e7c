package com.ralterix.android.channel.vasdolly;

import apk.ApkSignatureNotFoundException;

import java.io.IOException;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the APK signing block (APK Signature Scheme v2): it lies right before the zip central
 * directory and ends with its size and the magic "APK Sig Block 42". Its body is a sequence of
 * id-value pairs, each a uint64 length, a uint32 id and the value; all little-endian.
 */
public final class ApkChannelReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkChannelReader() {
    }

    /** Returns the id-value pairs of the signing block, as an array-backed little-endian buffer. */
    public static ByteBuffer findSigningBlock(File apk) throws IOException, ApkSignatureNotFoundException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirOffset(file);
            if (centralDirOffset < 32) {
                throw new ApkSignatureNotFoundException("no room for a signing block");
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
                throw new ApkSignatureNotFoundException("no APK Sig Block 42 magic");
            }
            // blockSize counts everything after the leading size field.
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                throw new ApkSignatureNotFoundException("bad signing block size " + blockSize);
            }
            ByteBuffer block = read(file, blockStart, (int) (blockSize + 8));
            if (block.getLong(0) != blockSize) {
                throw new ApkSignatureNotFoundException("signing block sizes differ");
            }
            block.position(8);
            block.limit(block.capacity() - 24);
            return block.slice().order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    /** Splits the pairs into a map from id to value; each value is array-backed. */
    public static Map<Integer, ByteBuffer> parseIdValueMap(ByteBuffer pairs) throws ApkSignatureNotFoundException {
        Map<Integer, ByteBuffer> map = new LinkedHashMap<>();
        pairs = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        while (pairs.remaining() >= 8) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new ApkSignatureNotFoundException("bad id-value pair length " + length);
            }
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            map.put(id, value);
            pairs.position(pairs.position() + (int) length - 4);
        }
        return map;
    }

    private static long findCentralDirOffset(RandomAccessFile file) throws IOException, ApkSignatureNotFoundException {
        long size = file.length();
        if (size < EOCD_MIN_SIZE) {
            throw new ApkSignatureNotFoundException("not a zip file");
        }
        int tailSize = (int) Math.min(size, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(file, size - tailSize, tailSize);
        // The end of central directory record is followed only by its comment.
        for (int pos = tailSize - EOCD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE
                    && (tail.getShort(pos + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - pos) {
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        throw new ApkSignatureNotFoundException("no end of central directory");
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
