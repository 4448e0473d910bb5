/*
 * Appends timestamped lines to a text file and also sends each message to Logcat. logToFile stamps
 * the message with the local date and time. It then appends the message as UTF-8 to log.txt in a
 * LogApp folder, using the app's external storage when it is mounted and internal storage
 * otherwise. A write failure is caught and logged, not thrown.
 */
package org.syrivio.salahtime.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogUtil {
    private static final String LOG_DIRECTORY_NAME = "LogApp";
    private static final String LOG_FILE_NAME = "log.txt";

    private static final String TAG = "LogUtil";

    public static final LogUtil INSTANCE = new LogUtil();

    public static final void logToFile(Context context, String message) {
        LogUtil logUtil = INSTANCE;
        // Logcat gets the raw message without the timestamp, and that line is written even when
        // the file write failed.
        logUtil.appendLogToFile(context, logUtil.formatLogMessage(message));
        Log.d(TAG, message);
    }

    private LogUtil() {
    }

    // Prefers app-specific external storage, falls back to internal storage.
    private final File getLogDirectory(Context context) {
        File directory;
        if (isExternalStorageWritable()) {
            directory = new File(context.getExternalFilesDir(null), LOG_DIRECTORY_NAME);
        } else {
            directory = new File(context.getFilesDir(), LOG_DIRECTORY_NAME);
        }
        if (!directory.exists()) {
            // The result of mkdirs is not checked here. If the folder is missing, opening the file
            // raises an IOException, and the catch below handles it.
            directory.mkdirs();
        }
        return directory;
    }

    private final boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private final String formatLogMessage(String message) {
        // The 24-hour pattern produces lines like "[<timestamp>] message".
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        return String.format(Locale.getDefault(), "[%s] %s", timestamp, message);
    }

    private final void appendLogToFile(Context context, String message) {
        try {
            File logDirectory = getLogDirectory(context);
            File file = new File(logDirectory, LOG_FILE_NAME);
            // true opens the file in append mode, so earlier lines are kept and the file is
            // created if it does not exist.
            FileOutputStream fileOutputStream = new FileOutputStream(file, true);
            try {
                byte[] bytes = (message + "\n").getBytes(StandardCharsets.UTF_8);
                fileOutputStream.write(bytes);
            } finally {
                // The finally block closes the stream even if the write throws.
                fileOutputStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Error writing log to file: " + e.getMessage());
        }
    }
}
