/*
 * Static helpers that report fixed build facts (application id, debug flag), guess the device
 * family from that id and the Build strings, and find the current process name through
 * ActivityManager; none of them keep state between calls.
 */
package com.library.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class AppUtils {

    public static boolean isKindle() {
        // The id test runs first, so a matching id returns true without looking at the device.
        if (getApplicationId().contains("amazon")) {
            return true;
        } else {
            // The model has to contain both substrings, while the "KF" prefix test stands on its
            // own.
            return Build.MANUFACTURER.contains("Amazon") || (Build.MODEL.contains("Kindle") && Build
                    .MODEL
                    .contains("Fire")) || Build.MODEL.startsWith("KF");
        }
    }

    public static boolean isDebug() {
        return false;
    }


    public static String getApplicationId() {
        return "com.examplepaper.android";
    }

    public static String getProcessName(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager
                    .getRunningAppProcesses();
            // Entries are matched by the pid of the calling process; any exception in the lookup
            // is printed and the method falls through to return null.
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
