// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
package com.danikula.videocache.file;

import java.io.File;
import java.io.IOException;

public interface DiskUsage {
    /** Marks the file as just used and trims the cache folder to the limit. */
    void touch(File file) throws IOException;
}
