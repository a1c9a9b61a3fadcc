/*
 * Login entry screen that sends a user who is already logged in straight to the stickers or main
 * screen, chosen by configuration. Otherwise it shows a language selector, Facebook login and a
 * login-without-Facebook button. It may also offer Spanish when the system locale starts with
 * "es". Both login routes end in onUserLogin, which stores the login flag, starts the next screen
 * and a questionnaire, and finishes. The shared callbackManager must get every onActivityResult so
 * that Facebook results reach the callback registered by the view model.
 */
package com.test.quotegenerator.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.mbti.MyersBriggsActivity;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.databinding.ActivityLoginBinding;
import com.test.quotegenerator.dialog.GenderChooseDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.LocaleManager;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsLocalNotifications;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.widget.SingleSelectionGroupView;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;

    private PrefManager prefs;

    /**
     * Created when the field is initialised, so it already exists when the view model registers
     * with it and when onActivityResult forwards to it.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            // Logs every extra on the launching intent with its value.
            for (String key : getIntent().getExtras().keySet()) {
                Logger.i("Key: " + key + " Value: " + getIntent().getExtras().get(key));
            }
        }
        prefs = PrefManager.instance();
        if (prefs.isUserLogin()) {
            if (AppConfiguration.isShowStickersAsMainActivity()) {
                startActivity(new Intent(LoginActivity.this, StickersMainActivity.class));
            } else {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
            // The return skips all setup below, so binding and the view model are never created
            // for a user who is already logged in.
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The binding must be set first, because the view model's constructor reads
        // containerLanguage and btnLoginWithoutFacebook from it and registers the Facebook
        // callback.
        binding.setViewModel(new LoginActivityViewModel());
        // Schedules the local notification alarm on each start that reaches the login layout.
        UtilsLocalNotifications.setupAlarmByTime(this, UtilsLocalNotifications.getNextNotificationTime());

        // Ask about Spanish language
        if (Resources.getSystem().getConfiguration().locale.getLanguage().startsWith("es") && LocaleManager.getSelectedLanguage(this) != 2) {
            // Yes stores language 2 and restarts the activity. No dismisses the dialog without
            // changing anything.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.use_spanish)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.setLanguage(LoginActivity.this, 2, true);
                            restartActivity();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the Facebook login result would not reach the FacebookCallback
        // registered in the view model.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public class LoginActivityViewModel {

        SingleSelectionGroupView languageSettings;

        public LoginActivityViewModel() {
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(final LoginResult loginResult) {
                            onUserLogin(loginResult);
                        }

                        @Override
                        public void onError(FacebookException error) {
                            UtilsUI.showErrorInSnackBar(LoginActivity.this, error.getMessage());
                        }

                        // A cancelled Facebook login is logged and then treated the same as
                        // choosing to log in without Facebook.
                        @Override
                        public void onCancel() {
                            AnalyticsHelper.sendEvent("FacebookLoginCanceled");
                            loginWithoutFacebook();
                        }
                    });

            // Builds one option per entry in languages_start_screen, and the selected value passed
            // to the listener is used as the language index.
            languageSettings = new SingleSelectionGroupView(binding.containerLanguage, getResources().getStringArray(R.array.languages_start_screen), R.drawable.ic_check, new SingleSelectionGroupView.SelectionListener() {
                @Override
                public void onSelected(int selectedValue) {
                    // Choosing the current language again does nothing. A different index is saved
                    // and the activity restarts to apply it.
                    if (LocaleManager.getSelectedLanguage(LoginActivity.this) != selectedValue) {
                        Utils.setLanguage(LoginActivity.this, selectedValue, true);
                        restartActivity();
                    }
                }
            });
            languageSettings.setSelectedItem(LocaleManager.getSelectedLanguage(LoginActivity.this));

            binding.btnLoginWithoutFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginWithoutFacebook();
                }
            });
        }

        private void loginWithoutFacebook() {
            AnalyticsHelper.sendEvent("LoginWithoutFacebook");
            // When configuration asks for gender, login continues only from the dialog callback
            // after a gender is stored. Closing the dialog any other way does not log the user in.
            if (AppConfiguration.isAskForUserGender()) {
                GenderChooseDialog.show(getSupportFragmentManager(), new GenderChooseDialog.GenderChooseListener() {
                    @Override
                    public void onGenderChosen(int gender) {
                        PrefManager.instance().setSelectedGender(gender);
                        onUserLogin(null);
                    }
                });
            } else {
                onUserLogin(null);
            }
        }

        /**
         * A null loginResult marks a login without Facebook. The profile is loaded only for
         * Facebook logins.
         */
        private void onUserLogin(LoginResult loginResult) {
            if (loginResult != null) {
                AnalyticsHelper.sendEvent("LoginWithFacebook");
                Utils.loadFacebookProfileData();
            }
            // Setting the flag before navigating means the next launch takes the early branch in
            // onCreate.
            prefs.setIsUserLogin(true);
            if (AppConfiguration.isShowStickersAsMainActivity()) {
                startActivity(new Intent(LoginActivity.this, StickersMainActivity.class));
            } else {
                startActivity(new Intent(LoginActivity.this, TutorialActivity.class));
            }
            // The questionnaire, either MBTI in pick mode or questions with a skip button, is
            // started after the home or tutorial screen, so it is launched last.
            if (AppConfiguration.isAskMBTIOnStart()) {
                Intent mbtiIntent = new Intent(LoginActivity.this, MyersBriggsActivity.class);
                mbtiIntent.putExtra(MyersBriggsActivity.IS_PICK_MODE, true);
                startActivity(mbtiIntent);
            } else {
                Intent questionsIntent = new Intent(LoginActivity.this, QuestionsActivity.class);
                questionsIntent.putExtra(QuestionsActivity.SHOW_SKIP_BUTTON, true);
                startActivity(questionsIntent);
            }
            finish();
        }
    }
}
