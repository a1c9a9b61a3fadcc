/*
 * Lets the user state or discover their MBTI type, then offers content for that type and its
 * opposite. Four panels are switched by observable flags that the layout binds to, with the
 * activity itself as view model: welcome, type chooser, test hint and preview. Choosing a type
 * shows the preview, whose links go through a Facebook login before opening UsersActivity,
 * ImagesActivity or MessagesActivity with the type string. In pick mode, the paths that would show
 * the test hint or the preview start QuestionsActivity instead. The selected position is saved and
 * logged in onStop.
 */
package com.test.quotegenerator.activities.mbti;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityMyersBriggsBinding;
import com.test.quotegenerator.dialog.LoginFacebookDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.widget.SingleSelectionGroupView;

public class MyersBriggsActivity extends BaseActivity {

    /**
     * Extra key under which the type string is passed to ImagesActivity, MessagesActivity and
     * UsersActivity.
     */
    public static final String MBTI_PARAMETER = "mbti_value";
    /**
     * When true, the No button is relabelled and checkShowQuestions sends the user to
     * QuestionsActivity instead of the test hint or preview.
     */
    public static final String IS_PICK_MODE = "is_pick_mode";
    /**
     * When true and a usable group is stored, onCreate skips the welcome panel and opens the
     * preview straight away.
     */
    public static final String IS_PREVIEW_MODE = "is_preview_mode";

    private ActivityMyersBriggsBinding binding;
    private SingleSelectionGroupView mbtiGroupView;

    /**
     * Both group strings are set only by showMBTIPreview and are what the six preview links pass
     * on.
     */
    private String selectedMbtiGroup;
    private String oppositeMbtiGroup;

    /**
     * Initial state: only the welcome panel is visible; the opposite container defaults to shown.
     */
    public ObservableBoolean showWelcomeView = new ObservableBoolean(true);
    public ObservableBoolean showChooseMbtiView = new ObservableBoolean(false);
    public ObservableBoolean showTestHintView = new ObservableBoolean(false);
    public ObservableBoolean showFacebookUsersView = new ObservableBoolean(false);
    public ObservableBoolean showContainerOpposite = new ObservableBoolean(true);
    public ObservableField<Boolean> isDataLoading = new ObservableField<>(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.sendEvent("OpenMBTI");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myers_briggs);
        // The layout binds to this activity's public flags and on...Clicked methods.
        binding.setViewModel(this);

        // Selector positions index the mbti_groups array; the same index is stored in PrefManager
        // and used to look up the group name.
        mbtiGroupView = new SingleSelectionGroupView(binding.containerMbti,
                getResources().getStringArray(R.array.mbti_groups),
                new SingleSelectionGroupView.SelectionListener() {
                    @Override
                    public void onSelected(int position) {
                        // the second group closes the screen instead of showing a preview
                        if (position == 1) {
                            finish();
                        } else {
                            showMBTIPreview(position);
                        }
                    }
                });
        mbtiGroupView.setSelectedItem(PrefManager.instance().getMbtiGroup());
        // The stored group must be non-negative (a selection exists) and not 1, since choosing
        // position 1 closes the screen instead of previewing.
        if (getIntent().getBooleanExtra(IS_PREVIEW_MODE, false)
                && PrefManager.instance().getMbtiGroup() >= 0
                && PrefManager.instance().getMbtiGroup() != 1) {
            showMBTIPreview(PrefManager.instance().getMbtiGroup());
        }
        // Only the label changes here; the pick-mode redirect itself happens in
        // checkShowQuestions.
        if (getIntent().getBooleanExtra(IS_PICK_MODE, false)) {
            binding.btnNo.setText(R.string.no);
        }
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // From the welcome or preview panel back leaves the screen; from the chooser or test hint
        // it returns to the welcome panel.
        if (showWelcomeView.get() || showFacebookUsersView.get()) {
            super.onBackPressed();
        } else {
            showWelcomeView.set(true);
            showChooseMbtiView.set(false);
            showTestHintView.set(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saved each time the screen stops, and only when something is selected (position 0 or
        // higher); the analytics event carries the group name from mbti_groups.
        int position = mbtiGroupView.getSelectedItem();
        if (position >= 0) {
            PrefManager.instance().setMbtiGroup(mbtiGroupView.getSelectedItem());
            AnalyticsHelper.sendEvent("App", "MBTISelected", getResources().getStringArray(R.array.mbti_groups)[position]);
        }
    }

    /**
     * Known what it is
     */
    public void onYesClicked(View view) {
        // Moves from the welcome panel to the chooser; the one-time event records the first
        // answer, the other event every answer.
        showWelcomeView.set(false);
        showChooseMbtiView.set(true);
        AnalyticsHelper.sendOneTimeEvent("InitialMBTIKnowledge", "Yes");
        AnalyticsHelper.sendEvent("App", "MBTIYesOrNo", "Yes");
    }

    /**
     * Don't know what it is
     */
    public void onNoClicked(View view) {
        AnalyticsHelper.sendOneTimeEvent("InitialMBTIKnowledge", "No");
        AnalyticsHelper.sendEvent("App", "MBTIYesOrNo", "No");
        // In pick mode the questions screen has already started and this activity is finishing, so
        // the panels are left untouched.
        if (checkShowQuestions()) return;
        showWelcomeView.set(false);
        showTestHintView.set(true);
    }

    public void onFBClicked(View view) {
        AnalyticsHelper.sendEvent("SameProfileFbPhoto");
        // The three plain links use the selected group and the three "Opposite" ones use
        // oppositeMbtiGroup, with different analytics events.
        openMBTIContent(selectedMbtiGroup, UsersActivity.class);
    }

    public void onImagesClicked(View v) {
        AnalyticsHelper.sendEvent("SameProfilePopularImages");
        openMBTIContent(selectedMbtiGroup, ImagesActivity.class);
    }

    public void onMessagesClicked(View v) {
        AnalyticsHelper.sendEvent("SameProfilePopularTexts");
        openMBTIContent(selectedMbtiGroup, MessagesActivity.class);
    }

    public void onFBOppositeClicked(View view) {
        AnalyticsHelper.sendEvent("OppositeProfileFbPhoto");
        openMBTIContent(oppositeMbtiGroup, UsersActivity.class);
    }

    public void onImagesOppositeClicked(View v) {
        AnalyticsHelper.sendEvent("OppositeProfilePopularImages");
        openMBTIContent(oppositeMbtiGroup, ImagesActivity.class);
    }

    public void onMessagesOppositeClicked(View v) {
        AnalyticsHelper.sendEvent("OppositeProfilePopularTexts");
        openMBTIContent(oppositeMbtiGroup, MessagesActivity.class);
    }

    public void openMBTIContent(final String mbtiGroup, final Class activityClass) {
        // Navigation happens only if the Facebook login reports success; a failed login leaves the
        // user on this screen without feedback.
        LoginFacebookDialog.loginWithFacebook(getSupportFragmentManager(), new LoginFacebookDialog.AuthListener() {
            @Override
            public void onAuth(boolean success) {
                if (success) {
                    Intent i = new Intent(MyersBriggsActivity.this, activityClass);
                    // The target activity receives the group string under MBTI_PARAMETER, which it
                    // uses for its title and request.
                    i.putExtra(MBTI_PARAMETER, mbtiGroup);
                    startActivity(i);
                }
            }
        });
    }

    public void onSearchNowClicked(View view) {
        // Opens a web search for an MBTI test in whatever app handles ACTION_VIEW.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://www.google.com.ua/?ion=1&espv=2#q=MBTI+test"));
        startActivity(i);
    }

    private void showMBTIPreview(int position) {
        // Pick mode takes precedence over any preview, including the one opened from onCreate in
        // preview mode.
        if (checkShowQuestions()) return;
        // The opposite-type links are hidden only for position 0 and shown for every other
        // position.
        showContainerOpposite.set(position != 0);

        showChooseMbtiView.set(false);
        showFacebookUsersView.set(true);
        selectedMbtiGroup = getResources().getStringArray(R.array.mbti_groups)[position];
        // The opposite type is derived from the selected group's name, so both depend on the order
        // of the mbti_groups array.
        oppositeMbtiGroup = UtilsMessages.getOppositeMBTI(selectedMbtiGroup);
        // Each of the six labels is a format string filled with either the selected or the
        // opposite group name.
        binding.tvMbtiPeople.setText(String.format(getString(R.string.mbti_people_like_you), selectedMbtiGroup));
        binding.tvMbtiStickers.setText(String.format(getString(R.string.mbti_favorite_stickers), selectedMbtiGroup));
        binding.tvMbtiMessages.setText(String.format(getString(R.string.mbti_favorite_messages), selectedMbtiGroup));
        binding.tvMbtiPeopleOpposite.setText(String.format(getString(R.string.mbti_people_opposite), oppositeMbtiGroup));
        binding.tvMbtiStickersOpposite.setText(String.format(getString(R.string.mbti_stickers_opposite), oppositeMbtiGroup));
        binding.tvMbtiMessagesOpposite.setText(String.format(getString(R.string.mbti_messages_opposite), oppositeMbtiGroup));
    }

    private boolean checkShowQuestions() {
        // The return value tells callers whether a redirect happened; they must stop on true
        // because the activity is already finishing.
        boolean isPickMode = getIntent().getBooleanExtra(IS_PICK_MODE, false);
        if (isPickMode) {
            Intent i = new Intent(this, QuestionsActivity.class);
            i.putExtra(QuestionsActivity.SHOW_SKIP_BUTTON, true);
            startActivity(i);
            finish();
        }
        return isPickMode;
    }
}
