/*
 * Loads the incoming messages for the Facebook id in the intent, keeps the first game message with
 * no actions, and shows it beside its paired bot message. Showing the pair reports both halves as
 * viewed. Tapping either side reports it as preferred and opens GuessUserActivity for that
 * message. The chosen IncomingMessage is kept in a field read by the view-reporting, click and
 * navigation code. The click handlers ignore taps until that field and its bot message are
 * present.
 */
package com.test.quotegenerator.battlestickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityIncomingMessageBinding;
import com.test.quotegenerator.model.messaging.MessageAction;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

import java.util.List;

import okhttp3.ResponseBody;

public class IncomingMessagesActivity extends BaseActivity {

    /**
     * Bound to the layout via setViewModel(this) and passed to the list request callback.
     */
    public ObservableBoolean isDataLoading = new ObservableBoolean(false);
    public static final String FACEBOOK_ID = "facebookId";
    private ActivityIncomingMessageBinding binding;

    /**
     * Null until a matching message arrives. It stays null if the list is null or nothing in it
     * matches.
     */
    private com.test.quotegenerator.model.messaging.IncomingMessage incomingMessage;
    /**
     * Recipient Facebook id read from FACEBOOK_ID. It is sent with every action and forwarded to
     * GuessUserActivity.
     */
    private String facebookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookId = getIntent().getStringExtra(FACEBOOK_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_message);
        binding.setViewModel(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ApiClient.getInstance().getMessagingService().getIncomingMessages(facebookId)
                .enqueue(new com.test.quotegenerator.network.Callback<List<com.test.quotegenerator.model.messaging.IncomingMessage>>(this, isDataLoading) {
                    @Override
                    public void onDataLoaded(List<com.test.quotegenerator.model.messaging.IncomingMessage> data) {
                        if (data != null) {
                            // Only the first message with an empty actions list and type "game" is
                            // taken. break stops the scan, so later matches are ignored.
                            for (com.test.quotegenerator.model.messaging.IncomingMessage im : data) {
                                if (im.getMessage().getActions().size() == 0 && im.getMessage().getType().equals("game")) {
                                    incomingMessage = im;
                                    break;
                                }
                            }
                            // A match without a bot message is stored but not shown, and the click
                            // guards then treat it as absent.
                            if (incomingMessage != null && incomingMessage.getBotMessage() != null) {
                                binding.tvMessage.setText(incomingMessage.getMessage().getContent());
                                Glide.with(IncomingMessagesActivity.this)
                                        .load(Utils.getImagePrefix() + incomingMessage.getMessage().getImageName())
                                        .bitmapTransform(
                                                new CenterCrop(IncomingMessagesActivity.this),
                                                new RoundedCornersTransformation(IncomingMessagesActivity.this, 15, 0,
                                                        RoundedCornersTransformation.CornerType.TOP))
                                        .crossFade()
                                        .into(binding.ivMessage);
                                initBotMessage(incomingMessage.getBotMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Shows the bot half of the pair and posts a viewed action carrying both message ids. It reads
     * the incomingMessage field, so it must run only after that field and its bot message are set,
     * as the load callback ensures.
     */
    private void initBotMessage(com.test.quotegenerator.model.messaging.IncomingMessage.Message botMessage) {
        binding.tvBotMessage.setText(botMessage.getContent());
        Glide.with(IncomingMessagesActivity.this)
                .load(Utils.getImagePrefix() + botMessage.getImageName())
                .bitmapTransform(
                        new CenterCrop(IncomingMessagesActivity.this),
                        new RoundedCornersTransformation(IncomingMessagesActivity.this, 15, 0,
                                RoundedCornersTransformation.CornerType.TOP))
                .crossFade()
                .into(binding.ivBotMessage);

        ApiClient.getInstance().getMessagingService().setMessageStatusViewed(
                AppConfiguration.getDeviceId(),
                MessageAction.createViewedAction(facebookId,
                        incomingMessage.getMessage().getMessageId(),
                        incomingMessage.getBotMessage().getMessageId()))
                .enqueue(new com.test.quotegenerator.network.Callback<ResponseBody>(this) {
                    @Override
                    public void onDataLoaded(ResponseBody data) {

                    }
                });
    }

    /**
     * Layout click handlers. Each one passes its half of the loaded pair, once a pair is shown.
     */
    public void onMessageClicked(View v) {
        if (incomingMessage != null && incomingMessage.getBotMessage() != null) {
            onMessageChoose(incomingMessage.getMessage());
        }
    }

    public void onBotMessageClicked(View v) {
        if (incomingMessage != null && incomingMessage.getBotMessage() != null) {
            onMessageChoose(incomingMessage.getBotMessage());
        }
    }

    /**
     * Posts a preferred action with both ids of the pair plus the chosen id, then opens
     * GuessUserActivity without waiting for the response. This screen stays on the back stack.
     */
    private void onMessageChoose(com.test.quotegenerator.model.messaging.IncomingMessage.Message message) {
        ApiClient.getInstance().getMessagingService().setMessagePreferred(
                AppConfiguration.getDeviceId(),
                MessageAction.createPreferedAction(facebookId,
                        incomingMessage.getMessage().getMessageId(),
                        incomingMessage.getBotMessage().getMessageId(),
                        message.getMessageId()))
                .enqueue(new com.test.quotegenerator.network.Callback<ResponseBody>(this) {
                    @Override
                    public void onDataLoaded(ResponseBody data) {

                    }
                });

        Intent intent = new Intent(this, GuessUserActivity.class);
        intent.putExtra(GuessUserActivity.IMAGE_URL, Utils.getImagePrefix() + message.getImageName());
        intent.putExtra(GuessUserActivity.QUOTE_TEXT, message.getContent());
        // SENDER_ID is the sender of the whole incoming item, whichever half was chosen.
        intent.putExtra(GuessUserActivity.SENDER_ID, incomingMessage.getSender().getFacebookId());
        intent.putExtra(GuessUserActivity.SELECTED_MESSAGE_ID, message.getMessageId());
        intent.putExtra(GuessUserActivity.FACEBOOK_ID, facebookId);
        // OTHER_MESSAGE_ID is the half not chosen, matched by message id. With user message M1 and
        // bot message B1, choosing B1 gives other M1, and choosing M1 gives other B1.
        if (message.getMessageId().equals(incomingMessage.getMessage().getMessageId())) {
            intent.putExtra(GuessUserActivity.OTHER_MESSAGE_ID, incomingMessage.getBotMessage().getMessageId());
        } else {
            intent.putExtra(GuessUserActivity.OTHER_MESSAGE_ID, incomingMessage.getMessage().getMessageId());
        }
        startActivity(intent);
    }
}
