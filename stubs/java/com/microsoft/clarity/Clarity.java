// Stand-in for: Microsoft Clarity SDK (com.microsoft.clarity), not served by any registry here.
// Clarity records sessions and sends them to its own host; this stand-in records nothing and sends
// nothing. It keeps the configuration it was given so a test can see that the app initialised it.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private static volatile ClarityConfig config;

    private Clarity() {}

    /** Returns true, as the SDK does when initialisation was accepted. */
    public static boolean initialize(Context context, ClarityConfig clarityConfig) {
        if (context == null || clarityConfig == null) return false;
        config = clarityConfig;
        return true;
    }

    /** The configuration given to initialize, or null. */
    public static ClarityConfig getConfig() {
        return config;
    }
}
