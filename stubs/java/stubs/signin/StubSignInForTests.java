// Part of the Google Identity and Facebook Login stand-ins (stubs/java/com/google/android/gms/auth,
// com/facebook). Names the stand-in accounts and builds the result Intents that the sign-in sheets
// would return. Tests may change the accounts; the defaults sign in as the addresses below.
package stubs.signin;

import android.content.Intent;

public final class StubSignInForTests {
    public static final String ACTION_GOOGLE = "stubs.signin.GOOGLE_ONE_TAP";
    public static final String ACTION_FACEBOOK = "stubs.signin.FACEBOOK_LOGIN";
    public static final String EXTRA_EMAIL = "stubs.signin.EMAIL";
    public static final String EXTRA_NAME = "stubs.signin.NAME";

    private static volatile String googleAccount = "google.user@example.com";
    private static volatile String facebookAccount = "facebook.user@example.com";

    private StubSignInForTests() {}

    public static String googleAccount() { return googleAccount; }

    public static String facebookAccount() { return facebookAccount; }

    /** TEST CALL: the Google account the One Tap sheet offers (null: none on the device). */
    public static void setGoogleAccount(String email) { googleAccount = email; }

    /** TEST CALL: the Facebook account the login sheet signs in. */
    public static void setFacebookAccount(String email) { facebookAccount = email; }

    /** The Intent the One Tap sheet returns for the account; its token is "stub-google:<email>". */
    public static Intent googleResultIntent(String email) {
        return new Intent(ACTION_GOOGLE).putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_NAME, name(email));
    }

    /** The Intent the Facebook login sheet returns; its token is "stub-facebook:<email>". */
    public static Intent facebookResultIntent(String email) {
        return new Intent(ACTION_FACEBOOK).putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_NAME, name(email));
    }

    private static String name(String email) {
        return email == null || !email.contains("@") ? "" : email.substring(0, email.indexOf('@'));
    }
}
