/*
 * Handles a reply started from Messenger with a pick request, and sends any other launch to the
 * sticker screen. On a pick launch it reads the Messenger thread parameters and their JSON
 * metadata, and logs which image and text were received and from whom. It then loads the app
 * area's intentions and looks for the one named in the metadata. setUpViewPager builds the tabbed
 * pager for the matched intention, or for null (the default) when nothing matches or parsing
 * fails. Page changes keep the analytics' selected intention id in step with the visible tab.
 */
package com.test.quotegenerator.activities.social;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.facebook.messenger.MessengerThreadParams;
import com.facebook.messenger.MessengerUtils;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.adapters.ReplyPagerAdapter;
import com.test.quotegenerator.databinding.ActivityFacebookMessengerReplyBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.Logger;

import java.util.List;

import org.json.JSONObject;

public class FacebookMessengerReplyActivity extends BaseActivity {

    /**
     * Kept as a field because setUpViewPager may run later, from the network callback, and needs
     * vpItems and tabs.
     */
    ActivityFacebookMessengerReplyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_facebook_messenger_reply);
        binding.setViewModel(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only an ACTION_PICK launch is treated as a Messenger reply; any other action goes to the
        // else branch below.
        if (Intent.ACTION_PICK.equals(getIntent().getAction())) {
            AnalyticsHelper.sendEvent("ReplyFromMessenger");
            // Sets a global flag in AppConfiguration before any pager content is built.
            AppConfiguration.setPickMode(true);
            try {
                MessengerThreadParams messengerThreadParams = MessengerUtils.getMessengerThreadParamsForIntent(getIntent());
                // If the metadata is not valid JSON, the exception goes to the catch below, which
                // shows the default pager.
                JSONObject metadata = new JSONObject(messengerThreadParams.metadata);
                String participantId;
                // The first participant is used as the sender id in the two events below; an empty
                // participant list sends null instead.
                if (messengerThreadParams.participants.size() > 0) {
                    participantId = messengerThreadParams.participants.get(0);
                } else {
                    participantId = null;
                }
                final String intentionId = metadata.optString("intentionId");
                AnalyticsHelper.setSelectedIntentionId(intentionId);
                // optString returns an empty string for a missing key rather than throwing, so
                // both events are sent even when the metadata lacks these fields.
                AnalyticsHelper.sendEvent("Image", "ImageReceivedFrom", metadata.optString("imageName"), participantId);
                AnalyticsHelper.sendEvent("Text", "TextReceivedFrom", metadata.optString("prototypeId"), participantId);
                if(intentionId != null){
                    // All intentions for the app area are fetched and matched on the client by id.
                    // The pager stays empty until this response arrives.
                    ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaId()).enqueue(new Callback<List<Intention>>(this, null) {
                        @Override
                        public void onDataLoaded(List<Intention> data) {
                            for(Intention item : data){
                                // The first intention with an equal id wins, and return skips the
                                // default setup after the loop.
                                if(item.getIntentionId().equals(intentionId)){
                                    setUpViewPager(item);
                                    return;
                                }
                            }
                            // couldn't find user intention, show default one
                            setUpViewPager(null);
                        }
                    });
                }else{
                    // couldn't find user intention, show default one
                    setUpViewPager(null);
                }

            } catch (Exception e) {
                // Catches failures in the synchronous part only, such as reading thread params or
                // parsing JSON. Errors inside the later callback are not caught here.
                Logger.e(e.toString());
                // if something goes wrong -> show default intentionId
                setUpViewPager(null);
            }
        } else {
            Intent intent = new Intent(FacebookMessengerReplyActivity.this, StickersMainActivity.class);
            startActivity(intent);
            // finish removes this activity from the back stack, so Back from the sticker screen
            // does not return to an empty reply screen.
            finish();
        }
    }

    /**
     * Passing null to the adapter selects its default content. The listener asks the adapter which
     * intention id belongs to each page position and records it for analytics.
     */
    private void setUpViewPager(Intention intention) {
        final ReplyPagerAdapter replyPagerAdapter = new ReplyPagerAdapter(this, intention);
        binding.vpItems.setAdapter(replyPagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        binding.tabs.setupWithViewPager(binding.vpItems);
        binding.vpItems.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.setSelectedIntentionId(replyPagerAdapter.getIntentionId(position));
            }
        });
    }
}
