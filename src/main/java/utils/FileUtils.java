package utils;

import android.content.Context;

import java.io.File;

/**
 * Files in the app's files directory.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static void deleteFile(Context context, String fileName) {
        new File(context.getFilesDir(), fileName).delete();
    }
}
