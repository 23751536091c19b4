/*
 * Filters messages against a shared minimum level and writes those that pass to android.util.Log
 * under the tag "Clarity", prefixed with the calling file and method. Each log method checks
 * isLoggable before calling withCaller, so the stack walk runs only for messages that will be
 * written.
 */
package clarity.log;

import android.util.Log;

import com.microsoft.clarity.models.LogLevel;

public final class ClarityLog {

    /**
     * Static, so setting it changes filtering for every later call from any caller.
     */
    public static LogLevel level = LogLevel.None;

    public static String withCaller(String message) {
        String location = "";
        try {
            // A stack too short for this index, or a frame with no file name, throws; the catch
            // then leaves the prefix empty and the message is still logged.
            final StackTraceElement st = Thread.currentThread().getStackTrace()[5];
            // For example, a frame in Session.kt running start yields the prefix "[Session::start]
            // ".
            location = "[" + st.getFileName().replace(".kt", "").replace(".java", "") + "::" + st.getMethodName() + "] ";
        } catch (Exception e) {
            // Nothing to do here
        }
        return location + message;
    }

    public static boolean isLoggable(LogLevel logLevel) {
        // Compares enum ordinals, so a message passes when its level is declared at or after the
        // configured one; equal levels always pass.
        return logLevel.ordinal() >= level.ordinal();
    }

    public static void debug(String message) {
        if (isLoggable(LogLevel.Debug)) {
            Log.d("Clarity", withCaller(message));
        }
    }

    public static void error(String message) {
        if (isLoggable(LogLevel.Error)) {
            Log.e("Clarity", withCaller(message));
        }
    }

    public static void info(String message) {
        if (isLoggable(LogLevel.Info)) {
            Log.i("Clarity", withCaller(message));
        }
    }

    public static void warning(String message) {
        if (isLoggable(LogLevel.Warning)) {
            Log.w("Clarity", withCaller(message));
        }
    }
}
