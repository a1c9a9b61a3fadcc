// Stand-in for the Facebook SDK: the token of the signed-in account; the local sign-in sets it.
package com.facebook;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        // Kept only in this static field, unlike the Facebook SDK, which also caches the token and
        // notifies token trackers.
        currentAccessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
