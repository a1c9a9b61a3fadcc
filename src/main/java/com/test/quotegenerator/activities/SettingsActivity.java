/*
 * Builds a settings screen that loads stored preferences into selection groups and switches, and
 * writes them back each time the activity stops. onCreate wires buttons that open other screens
 * and a privacy-policy page chosen by language, then initSettings restores values. Language
 * changes are applied at once and restart the app's screens. All other choices are saved together
 * in saveSettings from onStop. Toggling the notification switch quickly enough unlocks a test
 * mode.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.mbti.MyersBriggsActivity;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.databinding.ActivitySettingsBinding;
import com.test.quotegenerator.dialog.DeveloperModeDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.LocaleManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsLocalNotifications;
import com.test.quotegenerator.widget.SingleSelectionGroupView;

public class SettingsActivity extends BaseActivity {

    /**
     * The check runs before the increment, so test mode turns on at the eleventh toggle inside one
     * window. Toggles 1 to 10 raise the counter from 0 to 10, and toggle 11 sees 10.
     */
    private static final int CLICKS_COUNT_TO_BECOME_TESTER = 10;
    private ActivitySettingsBinding binding;
    private PrefManager prefManager;
    private SingleSelectionGroupView genderSettings;
    private SingleSelectionGroupView ageSettings;
    private SingleSelectionGroupView notificationSettings;
    private SingleSelectionGroupView languageSettings;
    private SingleSelectionGroupView relationshipSettings;

    /**
     * Counts notification-switch toggles in the current window. The delayed task posted on handler
     * sets it back to 0.
     */
    private int clickForTestModeCounter;
    /**
     * A no-argument Handler posts to the looper of the thread that creates it, so the reset runs
     * on the same thread as the switch listener.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.sendEvent("OptionMenu");
        binding = DataBindingUtil.setContentView(SettingsActivity.this, R.layout.activity_settings);
        prefManager = PrefManager.instance();
        // The recipient button is shown only when the configuration flag is set; otherwise it
        // takes up no space.
        binding.btnChooseRecipient.setVisibility(AppConfiguration.isShowSideMenuRecipients() ? View.VISIBLE : View.GONE);
        binding.btnChooseRecipient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, RecipientSettingsActivity.class));
            }
        });
        binding.btnQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, QuizListActivity.class));
            }
        });
        binding.btnMbti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, MyersBriggsActivity.class));
            }
        });
        binding.btnQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, QuestionsActivity.class));
            }
        });

        binding.btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only language indices 0, 1 and 2 have a policy page; any other index makes the
                // button open nothing.
                int selectedLanguage = LocaleManager.getSelectedLanguage(SettingsActivity.this);
                if (selectedLanguage == 1) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://quotes-app.example/privacy-policy/privacy-policy-french/?")));
                }
                if (selectedLanguage == 2) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://quotes-app.example/privacy-policy/politica-de-privacidad/")));
                }
                if (selectedLanguage == 0) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://quotes-app.example/privacy-policy/")));
                }
            }
        });

        initSettings();
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would have no toolbar to
        // return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Hides optional buttons according to configuration, then builds each group from a string
     * array and selects the stored index. The language group is built last, with a listener that
     * acts on selection immediately.
     */
    private void initSettings() {
        if (!AppConfiguration.isShowQuizInSettings()) {
            binding.btnQuiz.setVisibility(View.GONE);
        }
        if (AppConfiguration.isFacebookMessengerIntegration()) {
            binding.btnMbti.setVisibility(View.GONE);
        }
        genderSettings = new SingleSelectionGroupView(binding.containerGender, getResources().getStringArray(R.array.gender));
        genderSettings.setSelectedItem(prefManager.getSelectedGender());
        ageSettings = new SingleSelectionGroupView(binding.containerAge, getResources().getStringArray(R.array.age));
        ageSettings.setSelectedItem(prefManager.getSelectedAge());
        notificationSettings = new SingleSelectionGroupView(binding.containerNotifications, getResources().getStringArray(R.array.notifications_frequency));
        notificationSettings.setSelectedItem(prefManager.getNotificationFrequency());
        relationshipSettings = new SingleSelectionGroupView(binding.containerRelationship, getResources().getStringArray(R.array.relationship_statuses));
        relationshipSettings.setSelectedItem(prefManager.getSelectedRelationship());

        binding.switchNotifications.setChecked(prefManager.isNotificationsEnabled());
        // The frequency choices are shown only while notifications are on, both here and when the
        // switch changes.
        binding.containerNotifications.setVisibility(prefManager.isNotificationsEnabled() ? View.VISIBLE : View.GONE);
        // The listener is attached after setChecked, so restoring the stored state fires no
        // analytics event and does not count as a toggle.
        binding.switchNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                AnalyticsHelper.sendEvent("AcceptNotifications", b ? "true" : "false");
                binding.containerNotifications.setVisibility(b ? View.VISIBLE : View.GONE);
                // Toggling the switch often enough within 6 seconds of the first toggle enables test mode
                if (clickForTestModeCounter == 0) {
                    // A reset is posted only when the counter is 0, so each window has one pending
                    // reset, six seconds after its first toggle.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickForTestModeCounter = 0;
                        }
                    }, 6 * 1000);
                }

                if (clickForTestModeCounter == CLICKS_COUNT_TO_BECOME_TESTER) {
                    AppConfiguration.enableTestMode();
                    DeveloperModeDialog.show(SettingsActivity.this);
                }
                clickForTestModeCounter++;

            }
        });

        // The preview switch has no listener; its state is read only in saveSettings.
        binding.switchPreview.setChecked(prefManager.isShowPreview());

        languageSettings = new SingleSelectionGroupView(binding.containerLanguage, getResources().getStringArray(R.array.language),
                new SingleSelectionGroupView.SelectionListener() {
                    @Override
                    public void onSelected(int selectedLanguage) {
                        // Comparing with the stored language makes a selection of the current
                        // language do nothing, including the restore on the last line of
                        // initSettings if it reports a selection.
                        if (LocaleManager.getSelectedLanguage(SettingsActivity.this) != selectedLanguage) {
                            Utils.setLanguage(SettingsActivity.this, selectedLanguage, true);
                            // The language is stored before the main activity and this one are
                            // restarted.
                            AppConfiguration.restartMainActivity();
                            restartActivity();
                        }
                    }
                });
        languageSettings.setSelectedItem(LocaleManager.getSelectedLanguage(SettingsActivity.this));
    }


    /**
     * Writes every choice back to preferences. Age, relationship and frequency are compared with
     * stored values before being overwritten, so analytics and rescheduling happen only on a real
     * change.
     */
    private void saveSettings() {
        int selectedNotificationFrequency = notificationSettings.getSelectedItem();
        int selectedRelationship = relationshipSettings.getSelectedItem();

        // This check must come before setSelectedAge below; after that call the two values would
        // always match.
        if (ageSettings.getSelectedItem() != prefManager.getSelectedAge()) {
            // The selected age index is used directly as an index into AGE_RANGE_STRINGS.
            AnalyticsHelper.sendEvent("ppAge", AnalyticsHelper.AGE_RANGE_STRINGS[ageSettings.getSelectedItem()]);
            PrefManager.instance().setUserAnswer("ppAge", AnalyticsHelper.AGE_RANGE_STRINGS[ageSettings.getSelectedItem()]);
        }
        prefManager.setSelectedAge(ageSettings.getSelectedItem());
        prefManager.setSelectedGender(genderSettings.getSelectedItem());
        prefManager.setNotificationsEnabled(binding.switchNotifications.isChecked());
        prefManager.setShowPreview(binding.switchPreview.isChecked());

        // A negative index is skipped, so it is neither stored nor used as an array index.
        if (selectedRelationship >= 0 && selectedRelationship != prefManager.getSelectedRelationship()) {
            prefManager.setSelectedRelationship(selectedRelationship);
            AnalyticsHelper.sendEvent("App", "ConjugalSituation", AnalyticsHelper.RELATIONSHIP_TYPE_STRINGS[selectedRelationship]);
        }

        if (prefManager.getNotificationFrequency() != selectedNotificationFrequency) {
            // The new frequency is stored before getNextNotificationTime is called and the alarm
            // is set again.
            prefManager.setNotificationFrequency(selectedNotificationFrequency);
            UtilsLocalNotifications.setupAlarmByTime(SettingsActivity.this, UtilsLocalNotifications.getNextNotificationTime());
            AnalyticsHelper.sendEvent("App", "NotificationFrequency", AnalyticsHelper.NOTIFICATION_TYPE_STRINGS[selectedNotificationFrequency]);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on every stop also covers leaving through the buttons above or a language
        // restart, not only closing the screen.
        saveSettings();
    }
}
