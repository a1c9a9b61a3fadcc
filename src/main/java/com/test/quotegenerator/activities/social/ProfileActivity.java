/*
 * Shows another user's profile, found by device id when one is passed and otherwise by Facebook
 * user id. The header picture comes from a Facebook URL built from the user id. The profile itself
 * is fetched with one shared callback, which fills in the name, three images, a description text
 * and a question view from the profile's property map. The send-message action runs a chain: pick
 * an intention, then pick an image from that intention's image path, then open
 * SendLoveStickerActivity with both. The binding gets this activity as its view model, so the
 * public observables are reachable from the layout.
 */
package com.test.quotegenerator.activities.social;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.battlestickers.SendLoveStickerActivity;
import com.test.quotegenerator.databinding.ActivityProfilePictureBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.LocaleManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.QuestionsProfileView;

import java.util.List;

import rx.functions.Action1;

public class ProfileActivity extends BaseActivity {

    /**
     * Intent extra keys; onCreate reads USER_ID and DEVICE_ID, and either may be absent, giving
     * null.
     */
    public static final String USER_ID = "user_id";
    public static final String DEVICE_ID = "device_id";
    public static final String SEND_MESSAGE = "send_message";
    public ObservableField<String> description = new ObservableField<>("");
    /**
     * Set from test mode in onCreate, and exposed to the layout through setViewModel(this).
     */
    public ObservableBoolean isSendMessage = new ObservableBoolean(false);
    private ActivityProfilePictureBinding binding;
    private String deviceId;
    private String userId;

    /**
     * Used by both the device-id and the user-id lookup. Property values are cast directly:
     * FacebookFirstName to CharSequence and the image keys to String, so a value of another type
     * throws ClassCastException.
     */
    private Callback<UserProfile> callback = new Callback<UserProfile>(this) {
        @Override
        public void onDataLoaded(UserProfile data) {
            // A null profile leaves the screen showing only the Facebook picture loaded in
            // onCreate.
            if (data != null) {
                binding.tvUserName.setText((CharSequence) data.getProperties().get("FacebookFirstName"));
                loadImage((String) data.getProperties().get("UserAnimal"), binding.ivProfileAnimal);
                loadImage((String) data.getProperties().get("UserFlower"), binding.ivProfileFlower);
                loadImage((String) data.getProperties().get("UserLandscape"), binding.ivProfileLandscape);
                loadUserPresentation(data);
                // Built only to fill containerQuestions from the profile; no reference to it is
                // kept.
                new QuestionsProfileView(ProfileActivity.this, binding.containerQuestions, data);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getIntent().getStringExtra(DEVICE_ID);
        userId = getIntent().getStringExtra(USER_ID);
        isSendMessage.set(AppConfiguration.isTestMode());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_picture);
        binding.setViewModel(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The picture always uses userId, even when the profile itself is looked up by device id.
        Glide.with(ProfileActivity.this).load(Utils.getFacebookProfilePictureUrl(userId)).centerCrop().crossFade().into(binding.ivProfilePicture);
        // A device id, when present, takes priority; userId is used only when the DEVICE_ID extra
        // is missing.
        if (deviceId != null) {
            ApiClient.getInstance().getCoreApiService().getUserByDeviceId(AppConfiguration.getAppAreaId(), deviceId).enqueue(callback);
        } else {
            ApiClient.getInstance().getCoreApiService().getUserById(AppConfiguration.getAppAreaId(), userId).enqueue(callback);
        }
        AnalyticsHelper.sendEvent("User", "ProfileShow", userId);
    }

    /**
     * Each step of the pick chain sends an analytics event with both ids. The same relation value
     * passed to pickIntention is stored in PrefManager before the sticker screen opens.
     */
    public void onSendMessageClicked(View view) {
        AnalyticsHelper.sendEvent("User", "UserPalStartSending", userId, deviceId);

        PickHelper.with(ProfileActivity.this).pickIntention("47B7E9", null, "IntroMessages").subscribe(new Action1<Intention>() {
            @Override
            public void call(final Intention intention) {
                AnalyticsHelper.sendEvent("User", "PickIntention", userId, deviceId);
                // The image choices come from the chosen intention's image path, so this step
                // depends on the intention picked in the step before.
                PickHelper.with(ProfileActivity.this).pickImage(intention.getImagePath(), getString(R.string.choose_picture)).subscribe(new Action1<String>() {
                    @Override
                    public void call(String imageUrl) {
                        AnalyticsHelper.sendEvent("User", "ImageSelected", userId, deviceId);
                        PrefManager.instance().setRelationType("47B7E9");
                        final Intent starter = new Intent(ProfileActivity.this, SendLoveStickerActivity.class);
                        // The extra keys are written as literals here, not through constants.
                        starter.putExtra("intention_id", intention.getIntentionId());
                        starter.putExtra("user_id", userId);
                        starter.putExtra("image_url", imageUrl);
                        startActivity(starter);
                    }
                });

            }
        });
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Fetches the texts for the profile's description prototype and shows one that fits the
     * profile's gender and the selected language. Each match overwrites the text, so the last
     * match in the list is the one shown. For example, with a female profile, French selected, and
     * quotes [H/fr, F/en, F/fr]: the H quote is skipped, F/en fails the culture test, and F/fr is
     * displayed.
     */
    private void loadUserPresentation(final UserProfile data) {
        if (data.getProperties().get("UserDescriptionPrototypeId") != null) {
            String userDescriptionPrototypeId = (String) data.getProperties().get("UserDescriptionPrototypeId");
            ApiClient.getInstance().getCoreApiService().getTextByPrototypeId(AppConfiguration.getAppAreaId(), userDescriptionPrototypeId).enqueue(new Callback<List<Quote>>(this) {
                @Override
                public void onDataLoaded(List<Quote> quotes) {
                    if (quotes != null) {
                        for (Quote item : quotes) {
                            // For profiles whose Gender is "female", quotes with sender "H" are
                            // skipped; any other gender, or none, accepts every sender.
                            if ("female".equals(data.getProperties().get("Gender"))) {
                                if (item.getSender().equals("H")) {
                                    continue;
                                }
                            }
                            // Culture is matched with contains, so a culture string that includes
                            // the language string counts as a match.
                            if (item.getCulture().contains(Utils.getLanguageString(LocaleManager.getSelectedLanguage(ProfileActivity.this)))) {
                                binding.tvDescription.setText(item.getContent());
                            }
                        }
                    }
                }
            });
        } else {
            // With no prototype id, the description view is hidden entirely rather than left
            // empty.
            binding.tvDescription.setVisibility(View.GONE);
        }
    }

    /**
     * A null path leaves the view untouched. A path that starts with neither "http" nor "file"
     * gets the image prefix; for example "cat.jpg" becomes the prefix followed by "cat.jpg", while
     * an "http…" path is loaded as given.
     */
    private void loadImage(String path, ImageView imageView) {
        if (path != null) {
            if (!path.startsWith("http") && !path.startsWith("file")) {
                path = Utils.getImagePrefix() + path;
            }
            Glide.with(ProfileActivity.this).load(path).centerCrop().crossFade().into(imageView);
        }
    }
}
