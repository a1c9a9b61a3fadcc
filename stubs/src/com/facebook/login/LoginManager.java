// Stand-in for the Facebook SDK's LoginManager. Sign-in is an outside service: it always succeeds,
// for one local account whose id is the system property facebook.user.id. The result goes to the
// callback registered last, on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callbackManager is ignored; the result is posted straight to this callback, unlike
        // the SDK, where it arrives through CallbackManager.onActivityResult.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The activity and permissions are ignored and no login screen opens, unlike the SDK.
        String userId = System.getProperty("facebook.user.id", "100000000000001");
        AccessToken.setCurrentAccessToken(new AccessToken(userId));
        final LoginResult result = new LoginResult();
        final FacebookCallback<LoginResult> target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onSuccess(result);
                }
            });
        }
    }
}
