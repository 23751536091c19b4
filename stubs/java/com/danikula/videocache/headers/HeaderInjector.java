// Stand-in for: danikula AndroidVideoCache (com.danikula.videocache), not served by any registry here.
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
