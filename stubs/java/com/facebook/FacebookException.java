// Stand-in for: Facebook Login and the parts of Facebook core it uses (facebook-login, facebook-core), kept off the class path.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) { super(message); }

    public FacebookException(String message, Throwable cause) { super(message, cause); }
}
