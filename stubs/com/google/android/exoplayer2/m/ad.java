package com.google.android.exoplayer2.m;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Stand-in for ExoPlayer's utilities (obfuscated name). */
public class ad {

    /** Returns "name/versionName (Linux;Android release)", with "?" for an unknown version. */
    public static String a(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
