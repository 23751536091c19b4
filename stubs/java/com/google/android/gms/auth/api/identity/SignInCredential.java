// Stand-in for: Google Identity sign-in (com.google.android.gms.auth.api.identity, from play-services-auth), kept off the class path.
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String id, displayName, googleIdToken;

    SignInCredential(String id, String displayName, String googleIdToken) {
        this.id = id;
        this.displayName = displayName;
        this.googleIdToken = googleIdToken;
    }

    /** The account's e-mail address. */
    public String getId() { return id; }
    public String getDisplayName() { return displayName; }
    public String getGoogleIdToken() { return googleIdToken; }
    public String getPassword() { return null; }
}
