package com.ralterix.android.channel.vasdolly;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Reads the channel written as the APK's zip comment (the v1 way).
 */
public final class ZipCommentReader {
    private ZipCommentReader() {
    }

    public static String readZipComment(File apk) throws IOException {
        try (ZipFile zip = new ZipFile(apk)) {
            return zip.getComment();
        }
    }
}
