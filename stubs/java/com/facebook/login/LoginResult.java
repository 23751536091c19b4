// Stand-in for: Facebook Login and the parts of Facebook core it uses (facebook-login, facebook-core), kept off the class path.
package com.facebook.login;

import com.facebook.AccessToken;
import java.util.Set;

public final class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }

    public AccessToken getAccessToken() { return accessToken; }

    public Set<String> getRecentlyGrantedPermissions() { return recentlyGrantedPermissions; }
}
