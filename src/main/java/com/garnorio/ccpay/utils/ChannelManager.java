/*
 * Resolves a distribution channel string once per process and keeps it in shared preferences. The
 * first getInstance call runs the constructor. The constructor tries the stored preference first,
 * then ChannelReader, then a marker entry inside the installed APK, and stops at the first
 * non-empty result. Whatever it found is written back to preferences, so later launches take the
 * first branch. getChannel returns the cached value under the instance lock.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelManager {
    private String channel = "";

    private static ChannelManager instance;

    private static String readChannelFromApk(Context context) {
        String channel = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // Only the first matching entry counts. Both prefixes are 15 characters long, so
                // the entry META-INF/ccpay_abc yields abc.
                if (entryName.startsWith("META-INF/ccpay_") || entryName.startsWith("META-INF/ccpay~")) {
                    channel = entryName.substring(15);
                    Log.v("TAG", "channel is : " + channel);
                    break;
                }
            }
        } catch (IOException e) {
            // An unreadable archive leaves channel empty, and the method returns the empty string.
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return channel;
    }

    private String readChannelFromConfig(Context context) {
        return ChannelReader.readChannel(context, "");
    }

    private String readChannelFromPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("channel",Context.MODE_PRIVATE) ;
        return prefs.getString("channel", "");
    }

    private void saveChannel(Context context, String channel) {
        SharedPreferences prefs = context.getSharedPreferences("channel",Context.MODE_PRIVATE) ;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("channel", channel);
        editor.commit();
    }

    private ChannelManager(Context context) {
        channel = readChannelFromPrefs(context);
        if (TextUtils.isEmpty(channel)) {
            channel = readChannelFromConfig(context);
        }
        if (TextUtils.isEmpty(channel)) {
            channel = readChannelFromApk(context);
        }
        // Runs even when every source came back empty, in which case an empty string is stored
        // under the key channel.
        saveChannel(context, channel);
    }

    /**
     * Only the context from the first call is used; later calls ignore their argument.
     */
    public static synchronized ChannelManager getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelManager(context);
        }
        return instance;
    }

    public synchronized String getChannel() {
        return channel;
    }
}
