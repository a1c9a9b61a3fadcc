/*
 * Lets the user unlock one bonus theme, read from StickersUnlockHolder, by one of several routes
 * on a single screen. Three ObservableBoolean flags bound to the layout choose which step is
 * visible: the first choice, the list of profile questions, or the result. Guessing fetches
 * popular images for the theme and asks the user to pick the most popular one; a right pick
 * unlocks it, and a wrong pick blocks guessing for that theme. Answering a profile question,
 * passing the quiz, or sharing the website on Facebook unlocks directly through unlockIntention,
 * which shows a success result.
 */
package com.test.quotegenerator.activities.stickers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.databinding.ActivityStickersChooseUnlockBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.StickersUnlockHolder;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsShare;
import com.test.quotegenerator.utils.UtilsUI;

import java.util.List;

import rx.functions.Action1;

public class StickersUnlockChooseActivity extends BaseActivity {

    /**
     * initFirstStep, initQuestions and showResult always set all three flags together, so exactly
     * one is true after any of them; the layout reads them because the activity is bound as its
     * own view model.
     */
    public ObservableBoolean isFirstStep = new ObservableBoolean(true);
    public ObservableBoolean isUnlockQuestions = new ObservableBoolean(false);
    public ObservableBoolean isShowResult = new ObservableBoolean(false);

    private static final int REQUEST_QUESTIONS = 101;
    private ActivityStickersChooseUnlockBinding binding;
    private MoodMenuItem selectedItem;
    private ProgressDialog progressDialog;

    /**
     * The full bonus list from the theme screen, handed to PrefManager.unlockIntention together
     * with the selected id.
     */
    private List<MoodMenuItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers_choose_unlock);
        binding.setViewModel(this);

        // Both values are set in the holder by StickersUnlockThemeActivity before it starts this
        // screen; selectedItem is dereferenced without a null check from initFirstStep on, so it
        // must be present.
        selectedItem = StickersUnlockHolder.getInstance().getSelectedItem();
        items = StickersUnlockHolder.getInstance().getItems();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initFirstStep();


        binding.btnGuessStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.sendEvent("UnlockByGuessing");
                // Kept in a field so onPopularImagesLoaded can dismiss it when the request
                // answers.
                progressDialog = UtilsUI.showProgressDialog(StickersUnlockChooseActivity.this);
                // Items with a theme are queried by image path with a limit of 6; other items are
                // queried by their id.
                if (selectedItem.getTheme() != null) {
                    ApiClient.getInstance().getPopularService().getPopularImagesForTheme(AppConfiguration.getAppAreaId(),
                            selectedItem.getImagePath(), 6).enqueue(new Callback<List<PopularImages>>(StickersUnlockChooseActivity.this, null) {
                        @Override
                        public void onDataLoaded(List<PopularImages> data) {
                            onPopularImagesLoaded(data);
                        }
                    });
                } else {
                    ApiClient.getInstance().getPopularService().getPopularImages(AppConfiguration.getAppAreaId(), selectedItem.getId())
                            .enqueue(new Callback<List<PopularImages>>(StickersUnlockChooseActivity.this, null) {
                                @Override
                                public void onDataLoaded(List<PopularImages> data) {
                                    onPopularImagesLoaded(data);
                                }
                            });
                }
            }
        });
        binding.btnAnswerQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.sendEvent("UnlockWithQuestions");
                initQuestions();
            }
        });

        binding.btnAnimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAnimal();
            }
        });

        binding.btnFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFlower();
            }
        });

        binding.btnLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickLandscape();
            }
        });

        binding.btnPresentation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDescription();
            }
        });

        binding.btnQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StickersUnlockChooseActivity.this, QuizListActivity.class);
                intent.putExtra(QuizListActivity.IS_PICK_MODE, true);
                // Started with request code 100, so in onActivityResult the unlock for a quiz
                // result rests on DataManager.isQuizPassed() rather than on the request code.
                startActivityForResult(intent, 100);
            }
        });

        binding.btnDonate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsShare.shareLinkOnFacebook(StickersUnlockChooseActivity.this, AppConfiguration.getWebsiteUrl());
                // Setting the share flag makes initFirstStep hide the donate button on later
                // visits; the unlock follows straight after the share starts, whatever its
                // outcome.
                PrefManager.instance().setShareFeatureEnabled(true);
                AnalyticsHelper.sendEvent("UnlockByDonating");

                unlockIntention();
            }
        });
    }

    /**
     * Only the first PopularImages group is used. If the list is null or empty, or that group has
     * no images, the user is told there is no data, guessing is blocked for this item and the
     * questions step opens instead.
     */
    private void onPopularImagesLoaded(List<PopularImages> data) {
        progressDialog.dismiss();
        // The checks run left to right, so data.get(0) is only reached for a non-null, non-empty
        // list.
        if (data != null && data.size() > 0 && data.get(0).getImages().size() > 0) {
            PopularImages popularImages = data.get(0);
            List<PopularImages.Image> images = popularImages.getImages();
            if (images.size() > 6) {
                // Caps the choice at six, e.g. nine images become indices 0 to 5, and index 0
                // stays the winning one.
                images = images.subList(0, 6);
            }
            // The first image of the list is the most popular one
            final String mostPopularImageUrl = images.get(0).getImageLink();
            PickHelper.with(this)
                    .pickImage(images, getString(R.string.witch_most_popular))
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String imageUrl) {
                            // The answer is matched by URL string equality; a wrong pick blocks
                            // guessing for this id, so initFirstStep hides the guess button on the
                            // next visit.
                            if (imageUrl.equals(mostPopularImageUrl)) {
                                showResult(true);
                            } else {
                                PrefManager.instance().blockIntention(selectedItem.getId());
                                showResult(false);
                            }
                        }
                    });
        } else {
            Toast.makeText(this, R.string.no_data_yet, Toast.LENGTH_LONG).show();
            // Blocking here as well keeps an item without popular data from offering guessing
            // again.
            PrefManager.instance().blockIntention(selectedItem.getId());
            initQuestions();
        }
    }

    /**
     * Shows the first step: the item label as title, the donate button only while sharing is not
     * yet enabled, and the guess button only while guessing is not blocked for this item.
     */
    private void initFirstStep() {
        isFirstStep.set(true);
        isUnlockQuestions.set(false);
        isShowResult.set(false);

        binding.toolbar.setTitle(selectedItem.getLabel());
        binding.tvMessage.setText(R.string.unlock_dialog_title);
        binding.btnDonate.setVisibility(PrefManager.instance().isShareFeatureEnabled() ? View.GONE : View.VISIBLE);
        binding.btnGuessStickers.setVisibility(PrefManager.instance().isIntentionBlocked(selectedItem.getId()) ? View.GONE : View.VISIBLE);

        Glide.with(this).load(StickersUnlockHolder.getInstance().getSelectedItem().getImageAsset()).crossFade().centerCrop().into(binding.ivImage);
    }

    /**
     * Switches to the questions step and hides the button of each profile question already
     * answered (its preference is non-null), so each answer can unlock a theme only once.
     */
    private void initQuestions() {
        isFirstStep.set(false);
        isUnlockQuestions.set(true);
        isShowResult.set(false);

        binding.tvMessage.setText(R.string.choose_type_of_question);

        Glide.with(this).load(StickersUnlockHolder.getInstance().getSelectedItem().getImageAsset()).crossFade().centerCrop().into(binding.ivImage);


        if (PrefManager.instance().getUserFlower() != null){
            binding.btnFlower.setVisibility(View.GONE);
        }

        if (PrefManager.instance().getUserLandscape() != null){
            binding.btnLandscape.setVisibility(View.GONE);
        }

        if (PrefManager.instance().getUserAnimal()!=null){
            binding.btnAnimal.setVisibility(View.GONE);
        }

        if (PrefManager.instance().getUserDescription()!= null){
            binding.btnPresentation.setVisibility(View.GONE);
        }

    }

    private void showResult(final boolean success) {
        showResult(success, null);
    }

    /**
     * A non-empty indent is placed on its own line above the result text; the one-argument
     * overload passes null, so no prefix is added there. On success the guess_success string is
     * formatted with the item label.
     */
    private void showResult(final boolean success, String indent) {
        isFirstStep.set(false);
        isUnlockQuestions.set(false);
        isShowResult.set(true);

        String indentString = TextUtils.isEmpty(indent) ? "" : indent + "\n";
        String resultText = success ? String.format(getString(R.string.guess_success), selectedItem.getLabel()) : getString(R.string.guess_fail);
        binding.tvMessage.setText(indentString + resultText);
        binding.ivImageOverlay.setVisibility(success ? View.GONE : View.VISIBLE);
        binding.ivImageUnderlay.setVisibility(success ? View.VISIBLE : View.GONE);

        if (success) {
            // The unlock is stored before the buttons are set up, so leaving the screen by any
            // button keeps it.
            PrefManager.instance().unlockIntention(selectedItem.getId(), items);
            AnalyticsHelper.sendEvent("Theme", "ThemeUnlocked", selectedItem.getId());

            binding.btnCancel.setText(String.format(getString(R.string.see_theme_now), selectedItem.getLabel()));
        } else {
            binding.btnCancel.setText(R.string.try_other_theme);
        }

        binding.btnYes.setText((success) ? R.string.unlock_other_theme : R.string.unlock_with_questions);
        // Listeners are replaced on each call and capture this call's success value: on success
        // btnYes closes the screen, on failure it opens the questions step.
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (success) {
                    finish();
                } else {
                    initQuestions();
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the unlocked theme's images open before this screen finishes; on
                // failure the button only closes it.
                if (success) {
                    StickersImagesActivity.show(StickersUnlockChooseActivity.this, selectedItem.getImagePath(), selectedItem.getKeyword(), null, selectedItem.getLabel());
                }
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlocks on an OK result when the request code is REQUEST_QUESTIONS or the quiz is
        // reported as passed.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_QUESTIONS || DataManager.isQuizPassed())) {
            unlockIntention();
        }
    }

    /**
     * Offers the images under the given asset folder, logs the picked image name, stores the path
     * as the user's answer and unlocks; pickLandscape and pickFlower follow the same steps with
     * their own folder and preference.
     */
    private void pickAnimal() {
        PickHelper.with(this)
                .pickImage("themes/profileAnimals", getString(R.string.pick_animal_title))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        AnalyticsHelper.sendEvent("User", "UserAnimal", Utils.getImageNameFromUri(path));
                        PrefManager.instance().setUserAnimal(path);
                        unlockIntention();
                    }
                });
    }

    private void pickLandscape() {
        PickHelper.with(this)
                .pickImage("themes/profileLandscapes", getString(R.string.pick_landscape_title))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        AnalyticsHelper.sendEvent("User", "UserLandscape", Utils.getImageNameFromUri(path));
                        PrefManager.instance().setUserLandscape(path);
                        unlockIntention();
                    }
                });
    }

    private void pickFlower() {
        PickHelper.with(this)
                .pickImage("themes/profileFlowers", getString(R.string.pick_flower_title))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        AnalyticsHelper.sendEvent("User", "UserFlower", Utils.getImageNameFromUri(path));
                        PrefManager.instance().setUserFlower(path);
                        unlockIntention();
                    }
                });
    }

    /**
     * Asks for a text and stores the chosen text id as the user's description before unlocking.
     */
    private void pickDescription() {
        PickHelper.with(this)
                .pickText("D1A4ED")
                .subscribe(new Action1<PickHelper.TextResult>() {
                    @Override
                    public void call(PickHelper.TextResult result) {
                        AnalyticsHelper.sendEvent("User", "UserDescriptionPrototypeId", result.textId);
                        PrefManager.instance().setUserDescription(result.textId);
                        unlockIntention();
                    }
                });
    }

    /**
     * Every direct unlock route ends here; it only shows a success result, which is where the
     * unlock is persisted.
     */
    private void unlockIntention() {
        showResult(true);
    }
}
