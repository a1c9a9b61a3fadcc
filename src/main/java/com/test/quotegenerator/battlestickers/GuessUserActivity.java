/*
 * Shows one chosen message, with text and image taken from the intent, together with its sender's
 * name and photo, then asks whether the sender or the bot wrote it. The sender profile is fetched
 * by SENDER_ID. Either answer posts a guess built from the message-id extras and closes the
 * screen. All inputs arrive as intent extras filled in by IncomingMessagesActivity.
 */
package com.test.quotegenerator.battlestickers;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityIncomingUserBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.messaging.MessageAction;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

import okhttp3.ResponseBody;

public class GuessUserActivity extends BaseActivity {
    /**
     * Bound to the layout through setViewModel(this) and handed to the profile request callback.
     */
    public ObservableBoolean isDataLoading = new ObservableBoolean(false);
    /**
     * Intent extra keys. SELECTED_MESSAGE_ID and OTHER_MESSAGE_ID hold the two message ids of the
     * shown pair.
     */
    public static final String IMAGE_URL = "image_url";
    public static final String QUOTE_TEXT = "quote_text";
    public static final String SENDER_ID = "sender_id";
    public static final String SELECTED_MESSAGE_ID = "selected_message_id";
    public static final String OTHER_MESSAGE_ID = "other_message_id";
    public static final String FACEBOOK_ID = "facebook_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIncomingUserBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_user);
        binding.setViewModel(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.tvMessage.setText(getIntent().getStringExtra(QUOTE_TEXT));
        Glide.with(this)
                .load(getIntent().getStringExtra(IMAGE_URL))
                .bitmapTransform(
                        new CenterCrop(this),
                        new RoundedCornersTransformation(this, 15, 0,
                                RoundedCornersTransformation.CornerType.TOP))
                .crossFade().into(binding.ivMessage);

        ApiClient.getInstance().getCoreApiService()
                .getUserById(AppConfiguration.getAppAreaId(), getIntent().getStringExtra(SENDER_ID))
                .enqueue(new com.test.quotegenerator.network.Callback<UserProfile>(this, isDataLoading) {
                    @Override
                    public void onDataLoaded(UserProfile data) {
                        // A null profile leaves the name and photo views unchanged. The first name
                        // is read from the properties map under FacebookFirstName and cast to
                        // CharSequence, so that entry must hold a string type.
                        if (data != null) {
                            binding.tvSenderName.setText((CharSequence) data.getProperties().get("FacebookFirstName"));
                            Glide.with(GuessUserActivity.this)
                                    .load(Utils.getFacebookProfilePictureUrl(data.getFacebookId()))
                                    .centerCrop()
                                    .into(binding.ivSenderProfile);
                        }
                    }
                });
    }

    /**
     * Layout click handlers: the user button answers "not the bot" and the bot button answers "the
     * bot".
     */
    public void onUserClicked(View v) {
        setIsBotMessage(false);
    }

    public void onBotClicked(View v) {
        setIsBotMessage(true);
    }

    /**
     * The fourth argument of the guess is the id taken to be the bot's. With selected A and other
     * B, a bot answer sends A and a user answer sends B. finish() runs right after enqueue, so the
     * response is not awaited and its body is not read.
     */
    private void setIsBotMessage(boolean isBotMessage) {
        String selectedMessageId = getIntent().getStringExtra(SELECTED_MESSAGE_ID);
        String otherMessageId = getIntent().getStringExtra(OTHER_MESSAGE_ID);
        ApiClient.getInstance().getMessagingService().setMessageSenderGuess(
                AppConfiguration.getDeviceId(),
                MessageAction.createGuessAction(getIntent().getStringExtra(FACEBOOK_ID),
                        selectedMessageId,
                        otherMessageId,
                        isBotMessage ? selectedMessageId : otherMessageId
                ))
                .enqueue(new com.test.quotegenerator.network.Callback<ResponseBody>(this) {
                    @Override
                    public void onDataLoaded(ResponseBody data) {

                    }
                });
        finish();
    }

}
