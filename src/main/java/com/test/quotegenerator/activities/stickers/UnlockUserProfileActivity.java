/*
 * Stands in front of another user's profile and opens ProfileActivity once the current user has
 * answered a profile question or passed the quiz. If PrefManager already reports the profile as
 * filled, it forwards at once. Each picker stores its answer in PrefManager and then forwards,
 * passing the user and device ids on and finishing this screen, so going back skips it.
 */
package com.test.quotegenerator.activities.stickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.activities.social.ProfileActivity;
import com.test.quotegenerator.databinding.ActivityUnlockUserProfileBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;

import rx.functions.Action1;

public class UnlockUserProfileActivity extends BaseActivity {

    /**
     * Keys read from the launching intent and sent on to ProfileActivity under the same names.
     */
    public static final String USER_ID = "user_id";
    public static final String DEVICE_ID = "device_id";

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUnlockUserProfileBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_unlock_user_profile);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userId = getIntent().getStringExtra(USER_ID);
        // The picture URL is built from the user id taken from the launching intent.
        Glide.with(this).load(Utils.getFacebookProfilePictureUrl(userId)).crossFade().centerCrop().into(binding.ivImage);

        // Hides each question the user has already answered, so only open ones are offered.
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
                Intent intent = new Intent(UnlockUserProfileActivity.this, QuizListActivity.class);
                intent.putExtra(QuizListActivity.IS_PICK_MODE, true);
                startActivityForResult(intent, 100);
            }
        });

        // Checked after the layout, picture load and listeners are set up; when true the screen
        // forwards and finishes at once.
        if (PrefManager.instance().isProfileFilled()){
            showProfile();
        }
    }

    private void showProfile() {
        // Passes the user id and the device id from the launching intent on; finish() removes this
        // gate from the back stack.
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(DEVICE_ID, getIntent().getStringExtra(DEVICE_ID));
        startActivity(intent);
        finish();
    }

    /**
     * Offers the images under the given asset folder, logs the picked image name, stores the path
     * as the user's answer and forwards; pickLandscape and pickFlower follow the same steps with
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
                        showProfile();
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
                        showProfile();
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
                        showProfile();
                    }
                });
    }

    /**
     * Stores the chosen text id as the user's description and forwards to the profile.
     */
    private void pickDescription() {
        PickHelper.with(this)
                .pickText("D1A4ED")
                .subscribe(new Action1<PickHelper.TextResult>() {
                    @Override
                    public void call(PickHelper.TextResult result) {
                        AnalyticsHelper.sendEvent("User", "UserDescriptionPrototypeId", result.textId);
                        PrefManager.instance().setUserDescription(result.textId);
                        showProfile();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result forwards as long as the quiz is
        // reported as passed.
        if (resultCode == RESULT_OK && DataManager.isQuizPassed()) {
            showProfile();
        }
    }
}
