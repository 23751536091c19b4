// Stand-in for: Facebook Login and the parts of Facebook core it uses (facebook-login, facebook-core), kept off the class path.
// Token of the stand-in account: "stub-facebook:<email>", which the local server accepts.
package com.facebook;

public final class AccessToken {
    private final String token, applicationId, userId, email;

    public AccessToken(String token, String applicationId, String userId, String email) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.email = email;
    }

    public String getToken() { return token; }
    public String getApplicationId() { return applicationId; }
    public String getUserId() { return userId; }

    String email() { return email; }
}
