// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
// Remembers the length and mime type of each source URL.
package com.danikula.videocache.sourcestorage;

public interface SourceInfoStorage {
    /** Returns {length, mime} as strings, or null when unknown. */
    String[] get(String url);

    void put(String url, long length, String mime);

    void release();
}
