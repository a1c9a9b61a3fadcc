// Stand-in for the Facebook SDK: the outcome of a successful sign-in.
package com.facebook.login;

public class LoginResult {
    /**
     * Carries no access token or permissions, unlike the SDK's LoginResult.
     */
    LoginResult() {
    }
}
