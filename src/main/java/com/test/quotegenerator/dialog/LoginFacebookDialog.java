/*
 * Facebook sign-in gate. loginWithFacebook answers true at once when an access token already
 * exists; otherwise it shows the dialog. The dialog registers a login callback on the shared
 * LoginManager, and its button starts a read-permission login. Every outcome passes through
 * onAuthFinished, which closes the dialog and then tells the listener.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogFacebookLoginBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.Utils;

import java.util.Collections;

/**
 * Makes sure the user is signed in with Facebook before a feature that needs it. Signed-in users
 * get the answer at once; the others are asked in this dialog.
 */
public class LoginFacebookDialog extends BaseDialog {

    public interface AuthListener {
        void onAuth(boolean isAuthenticated);
    }

    /**
     * Set only by loginWithFacebook, so it is null on an instance that was built any other way.
     */
    private AuthListener authListener;
    /**
     * Created once per dialog instance and registered with LoginManager in onCreateView; login
     * results reach the callback through this manager.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    public static void loginWithFacebook(FragmentManager fragmentManager, AuthListener authListener) {
        // A non-null current token counts as signed in. No dialog is shown, and the listener is
        // called synchronously before the method returns.
        if (AccessToken.getCurrentAccessToken() != null) {
            authListener.onAuth(true);
            return;
        }
        LoginFacebookDialog dialog = new LoginFacebookDialog();
        dialog.authListener = authListener;
        dialog.show(fragmentManager, LoginFacebookDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_facebook_login, null);
        DialogFacebookLoginBinding binding = DataBindingUtil.bind(view);

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AnalyticsHelper.sendEvent("LoginWithFacebook");
                // Starts loading the profile data, then reports success.
                Utils.loadFacebookProfileData();
                onAuthFinished(true);
            }

            @Override
            public void onCancel() {
                AnalyticsHelper.sendEvent("FacebookLoginCanceled");
                onAuthFinished(false);
            }

            @Override
            public void onError(FacebookException error) {
                // Errors report false just like a cancel, but no analytics event is sent for them.
                onAuthFinished(false);
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the public_profile read permission is requested.
                LoginManager.getInstance().logInWithReadPermissions(getActivity(), Collections.singletonList("public_profile"));
            }
        });
        return view;
    }

    private void onAuthFinished(boolean isAuthenticated) {
        // dismissAllowingStateLoss is used because the result can arrive after the activity has
        // saved its state, when a plain dismiss would throw.
        dismissAllowingStateLoss();
        // Skips the callback when no listener was set, such as on an instance recreated by the
        // system rather than built by loginWithFacebook.
        if (authListener != null) {
            authListener.onAuth(isAuthenticated);
        }
    }
}
