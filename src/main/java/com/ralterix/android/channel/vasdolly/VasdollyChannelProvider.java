/*
 * Produces a channel code string for the running app. getChannel checks ChannelFlags in a fixed
 * order and returns a fixed code for the first flag that applies. Only when no flag applies does
 * it call readChannel. readChannel reads the installed APK at ApplicationInfo.sourceDir: it first
 * looks up one entry in the APK's signing block, and if that is empty it falls back to the zip
 * comment. The value read is stored in the static ViewClickUtils.cachedChannel, which every
 * instance shares. Once that field holds a non-null value, later calls skip the file reads.
 */
package com.ralterix.android.channel.vasdolly;

import kotlin.text.StringsKt;

import utils.ViewClickUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import channel.ChannelProviderHolder;

import kotlin.jvm.internal.Intrinsics;

import apk.ApkSignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import config.ChannelFlags;

public final class VasdollyChannelProvider implements ChannelProviderHolder {
    /**
     * Source of the ApplicationInfo whose sourceDir gives the APK path that readChannel opens.
     */
    public final Context context;

    public VasdollyChannelProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Reads the channel from the APK's signing block, else from its zip comment. A blank or missing result maps to "001".
     */
    public final String readChannel() {
        ByteBuffer byteBufferById;
        Map<Integer, ByteBuffer> idValueMap;
        Context context = this.context;
        // A cached empty string is non-null, so an APK without channel data is not read again on
        // later calls; it still maps to "001" at the end.
        if (ViewClickUtils.cachedChannel == null) {
            String apkPath = null;
            try {
                // Any Throwable from getApplicationInfo is printed and swallowed, leaving the path
                // null.
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    apkPath = applicationInfo.sourceDir;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Without a known APK path, nothing is read and the channel is "001".
            File file = new File(apkPath == null ? "" : apkPath);
            System.out.println("try to read channel info from apk : " + file.getAbsolutePath());
            String channel;
            if (file.exists() && file.isFile()) {
                byte[] channelBytes = null;
                if (file.exists() && file.isFile()) {
                    byteBufferById = null;
                    if (file.exists() && file.isFile()) {
                        idValueMap = null;
                        if (file.exists() && file.isFile()) {
                            try {
                                // findSigningBlock locates the signing block, and parseIdValueMap
                                // splits it into an id-to-ByteBuffer map. An IOException or a
                                // missing block leaves the map null, so no value is found and the
                                // zip comment is tried.
                                idValueMap = ApkChannelReader.parseIdValueMap(ApkChannelReader.findSigningBlock(file));
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (ApkSignatureNotFoundException unused) {
                                System.out.println("APK : " + file.getAbsolutePath() + " not have apk signature block");
                            }
                        }
                        System.out.println("getByteBufferValueById , destApk " + file.getAbsolutePath() + " IdValueMap = " + idValueMap);
                        if (idValueMap != null) {
                            // An absent id yields null, which also leads to the zip-comment
                            // fallback.
                            byteBufferById = idValueMap.get(-2012129793);
                        }
                    }
                    System.out.println("getByteValueById , id = -2012129793 , value = " + byteBufferById);
                    if (byteBufferById != null) {
                        // Copies only the bytes between position and limit, shifted by arrayOffset
                        // because the buffer may view part of a larger array. For example,
                        // arrayOffset 16, position 0 and limit 5 copy array indices 16 to 20.
                        channelBytes = Arrays.copyOfRange(byteBufferById.array(), byteBufferById.arrayOffset() + byteBufferById.position(), byteBufferById.arrayOffset() + byteBufferById.limit());
                    }
                }
                String v2Channel = "";
                try {
                    if (channelBytes != null) {
                        if (channelBytes.length > 0) {
                            // Trimming makes a whitespace-only value empty, so it too triggers the
                            // zip-comment fallback.
                            v2Channel = new String(channelBytes, "UTF-8").trim();
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                channel = v2Channel;
            } else {
                channel = "";
            }
            Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + channel);
            if (channel.isEmpty()) {
                String v1ApkPath = null;
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    if (applicationInfo != null) {
                        v1ApkPath = applicationInfo.sourceDir;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                File file2 = new File(v1ApkPath == null ? "" : v1ApkPath);
                String v1Channel = "";
                try {
                    // Any exception here keeps the channel as the empty string.
                    v1Channel = ZipCommentReader.readZipComment(file2);
                } catch (Exception e) {
                    System.out.println("APK : " + file2.getAbsolutePath() + " not have channel info from Zip Comment");
                }
                Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + v1Channel);
                channel = v1Channel;
            }
            ViewClickUtils.cachedChannel = channel;
        }
        String cachedChannel = ViewClickUtils.cachedChannel;
        // Both null and blank give "001"; for example, a cached "  " returns "001".
        return cachedChannel == null || StringsKt.isBlank(cachedChannel) ? "001" : cachedChannel;
    }

    /**
     * ChannelFlags.init is called before any flag is read. The first match wins: a non-empty
     * customChannel gives "003" even when useSavedChannel is true. After that come saved "001",
     * install "002" and default "004"; if none applies, the value read from the APK is returned.
     */
    public final String getChannel() {
        ChannelFlags.init();
        if (!TextUtils.isEmpty(ChannelFlags.customChannel)) {
            return "003";
        }
        if (((Boolean) ChannelFlags.useSavedChannel.get()).booleanValue()) {
            return "001";
        }
        if (((Boolean) ChannelFlags.useInstallChannel.get()).booleanValue()) {
            return "002";
        }
        return ((Boolean) ChannelFlags.useDefaultChannel.get()).booleanValue() ? "004" : readChannel();
    }
}
