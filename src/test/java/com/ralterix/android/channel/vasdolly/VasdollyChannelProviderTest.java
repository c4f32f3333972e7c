/*
 * Checks how VasdollyChannelProvider finds the channel: from an ID-value pair in an APK signing
 * block, from the zip comment when there is no block, and a fixed value when the APK path is null.
 * It also checks how ChannelFlags change the result of getChannel. Each test points the
 * application's sourceDir at a file built in a temporary folder.
 */
package com.ralterix.android.channel.vasdolly;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import config.ChannelFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import utils.ViewClickUtils;

@RunWith(RobolectricTestRunner.class)
public class VasdollyChannelProviderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before and after each test to clear the static channel cache and the flags, so no
     * result carries over from one test to the next.
     */
    @Before
    @After
    public void reset() {
        ViewClickUtils.cachedChannel = null;
        ChannelFlags.customChannel = null;
        ChannelFlags.useSavedChannel = null;
    }

    /** A zip with an APK signing block before its central directory, holding the channel. */
    private File buildApk(String channel) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[] {1, 2, 3});
            zip.closeEntry();
        }
        byte[] zip = bytes.toByteArray();
        // With no zip comment, the end-of-central-directory record is the last 22 bytes. Its field
        // at offset 16 holds the position where the central directory starts.
        int centralDir = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(zip.length - 22 + 16);
        // The assert expects the bare name, so the space and newline around it are not part of the
        // result.
        byte[] value = (" " + channel + "\n").getBytes(StandardCharsets.UTF_8);
        // 8 bytes for the leading size, 12 for the pair's length and id, then the value, then 24
        // for the trailing size and the 16-byte magic. For "huawei" the value is 8 bytes, the
        // block is 52 and the size field is 44.
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 24).order(ByteOrder.LITTLE_ENDIAN);
        // Both size fields count the block without the leading size field.
        long size = block.capacity() - 8;
        block.putLong(size).putLong(4 + value.length).putInt(0x881155ff).put(value)
                .putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        // The signing block is inserted just before the central directory.
        apk.write(zip, 0, centralDir);
        apk.write(block.array());
        apk.write(zip, centralDir, zip.length - centralDir);
        byte[] out = apk.toByteArray();
        // The central directory has moved by the block's length, so its offset in the end record
        // is rewritten.
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).putInt(out.length - 22 + 16, centralDir + block.capacity());
        File file = tmp.newFile("app.apk");
        Files.write(file.toPath(), out);
        return file;
    }

    @Test
    public void readsTheChannelFromTheSigningBlock() throws Exception {
        app.getApplicationInfo().sourceDir = buildApk("huawei").getPath();
        assertEquals("huawei", new VasdollyChannelProvider(app).readChannel());
    }

    @Test
    public void withoutASigningBlockTheZipCommentHoldsTheChannel() throws Exception {
        File apk = tmp.newFile("v1.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.closeEntry();
            // This zip has only a comment and no signing block, so the channel must come from the
            // comment.
            zip.setComment("xiaomi");
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("xiaomi", new VasdollyChannelProvider(app).readChannel());
    }

    @Test
    public void withoutApkPathTheChannelIs001() {
        app.getApplicationInfo().sourceDir = null;
        assertEquals("001", new VasdollyChannelProvider(app).readChannel());
    }

    @Test
    public void flagsAreAppliedInOrder() {
        ChannelFlags.init();
        // init has to run first, because the reset sets useSavedChannel to null.
        ChannelFlags.useSavedChannel.set(true);
        ChannelFlags.useInstallChannel.set(true);
        VasdollyChannelProvider provider = new VasdollyChannelProvider(app);
        assertEquals("001", provider.getChannel());
        ChannelFlags.customChannel = "store";
        // Setting customChannel changes the result on the same provider from 001 to 003.
        assertEquals("003", provider.getChannel());
    }
}
