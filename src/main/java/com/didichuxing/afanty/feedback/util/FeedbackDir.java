/*
 * Resolves a "feedback" folder under the app cache directory once, in init, and creates it if
 * absent. getDirectory returns null until init has run with a non-null context.
 */
package com.didichuxing.afanty.feedback.util;

import android.content.Context;

import java.io.File;

public class FeedbackDir {

    private static File feedbackDir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File appCacheDir = context.getCacheDir();
        feedbackDir = new File(appCacheDir, "feedback");
        ensureDirectory(feedbackDir);
    }

    public static File getDirectory() {
        return feedbackDir;
    }

    public static void ensureDirectory(File directory) {
        if (!directory.exists()) {
            // The mkdirs result is not checked, so the field can point at a folder that was not
            // created.
            directory.mkdirs();
        }
    }
}
