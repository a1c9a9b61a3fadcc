// Stand-in for the Facebook SDK's login button: a plain button that starts the sign-in stand-in
// (LoginManager) for the activity that shows it.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.login.LoginManager;

import java.util.Collections;

public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always signs in, with public_profile only; the SDK's button logs out when a user
                // is already signed in.
                LoginManager.getInstance().logInWithReadPermissions(activity(), Collections.singletonList("public_profile"));
            }
        });
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
