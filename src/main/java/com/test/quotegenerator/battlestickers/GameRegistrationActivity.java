/*
 * Runs the battle-stickers sign-up: a button asks for Facebook login and, on success, logs an
 * analytics event and then branches on test mode. In test mode, a dialog picks a male or female
 * path into UserListActivity. Otherwise, a text picker runs, the chosen text id is saved to
 * preferences, and ThankYouActivity opens before this screen finishes.
 */
package com.test.quotegenerator.battlestickers;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.databinding.ActivityGameRegistrationBinding;
import com.test.quotegenerator.dialog.LoginFacebookDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.PrefManager;

public class GameRegistrationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGameRegistrationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_game_registration);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.btnRegister.setOnClickListener(v -> {
            // Nothing happens when authStatus is false, so the button can simply be pressed again.
            LoginFacebookDialog.loginWithFacebook(getSupportFragmentManager(), authStatus -> {
                if (authStatus) {
                    AnalyticsHelper.sendEvent("BattleStickersRegister");
                    if (AppConfiguration.isTestMode()) {
                        // The positive button "Male" passes false and the negative "Female" passes
                        // true, so the flag carries whether the female flow is wanted. This screen
                        // stays open on the test-mode path.
                        new AlertDialog.Builder(GameRegistrationActivity.this)
                                .setMessage("Choose test mode")
                                .setPositiveButton("Male", (dialog, which) -> {
                                    pickUser(false);
                                }).setNegativeButton("Female", (dialog, which) -> {
                            pickUser(true);
                        })
                                .show();
                    } else {
                        // The picked text id goes to analytics and PrefManager before
                        // ThankYouActivity opens with the thank-you string. finish() then drops
                        // this screen from the back stack.
                        PickHelper.with(GameRegistrationActivity.this).pickText("D1A4ED")
                                .subscribe(textResult -> {
                                    AnalyticsHelper.sendEvent("UserDescriptionPrototypeId", textResult.textId);
                                    PrefManager.instance().setUserDescription(textResult.textId);
                                    Intent intent = new Intent(GameRegistrationActivity.this, ThankYouActivity.class);
                                    intent.putExtra(ThankYouActivity.THANK_YOU_TEXT, getString(R.string.battle_stickers_woman_thank_you));
                                    startActivity(intent);
                                    finish();
                                });
                    }
                }
            });
        });
    }

    /**
     * Sends the participation event and opens UserListActivity with IS_FEMALE_FLOW set to isGirl.
     * There, that flag decides whether a tapped user leads to incoming messages or to a profile.
     */
    private void pickUser(boolean isGirl) {
        AnalyticsHelper.sendEvent("ppParticipateBattleStickers", "true");
        Intent intent = new Intent(this, UserListActivity.class);
        intent.putExtra(UserListActivity.IS_FEMALE_FLOW, isGirl);
        startActivity(intent);
    }

}
