/*
 * Wraps construction of dalvik's DelegateLastClassLoader for a given dex path and parent loader.
 */
package classloader;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegatingLoaders {

    public static DelegateLastClassLoader create(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void noOp() {
    }
}
