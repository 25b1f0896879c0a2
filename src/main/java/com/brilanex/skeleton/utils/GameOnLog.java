package com.brilanex.skeleton.utils;

import android.util.Log;

/**
 * Logging over android.util.Log; the partition variants mark the message off in the log.
 */
public class GameOnLog {

    private static final String PARTITION = "----------";

    public static void logDebugWithPartition(String tag, String message) {
        Log.d(tag, PARTITION + " " + message + " " + PARTITION);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logErrorWithPartition(String tag, String message) {
        Log.e(tag, PARTITION + " " + message + " " + PARTITION);
    }
}
