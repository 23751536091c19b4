// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
