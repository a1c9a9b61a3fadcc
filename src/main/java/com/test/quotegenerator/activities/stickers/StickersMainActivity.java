/*
 * Hosts the main screen: a ViewPager of tabs from StickersMainPagerAdapter with a tab strip, a
 * side menu drawer, a toolbar menu and an Ask Huggy shortcut. onCreate wires the pager and
 * buttons, then reacts to launch extras: a delayed-send quote opens translation or text
 * recommendations, a recipient id stores a Recipient and opens PopularContentActivity once an
 * intention is picked, and notification or resume-count rules choose a tab. onResume may restart
 * the screen, clears the stored recipient and, in test mode, polls incoming messages for a count
 * badge. Back presses close the drawer, then return to the first tab, and exit only on a second
 * press.
 */
package com.test.quotegenerator.activities.stickers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.QuoteGeneratorApplication;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.NotificationActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.WelcomeActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.adapters.StickersMainPagerAdapter;
import com.test.quotegenerator.databinding.ActivityStickersMainBinding;
import com.test.quotegenerator.dialog.HelpUsDialog;
import com.test.quotegenerator.fragments.stickers.SideMenuFragment;
import com.test.quotegenerator.fragments.tabs.AskHuggyFragment;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.MenuListener;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.model.AdvertPlacements;
import com.test.quotegenerator.model.TriggerEvent;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.messaging.IncomingMessage;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.AdvertsHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.TriggerHelper;
import com.test.quotegenerator.utils.Utils;

import java.util.List;

import rx.functions.Action1;

public class StickersMainActivity extends BaseActivity{

    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    /**
     * Extra keys; only LAUNCH_FROM_NOTIFICATION is read through a constant here, while the quote,
     * image and recipient extras are read by their literal names.
     */
    public static final String LAUNCH_FROM_NOTIFICATION = "launchNotification";
    public static final String TEXT_ID = "textId";
    public static final String TEXT_CONTENT = "textContent";

    private StickersMainPagerAdapter stickersMainPagerAdapter;

    private ActivityStickersMainBinding binding;

    /**
     * Set by a back press on the first tab and cleared 2000 ms later; while it is true, the next
     * back press exits.
     */
    private boolean backPressedOnce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers_main);
        binding.setViewModel(this);

        initToolbar();

        initSideMenu();

        AnalyticsHelper.sendOneTimeEvent("MainScreenReached");
        // Records once whether one specific app package is installed on the device.
        AnalyticsHelper.sendOneTimeEvent("FacebookInstalled", String.valueOf(Utils.isPackageInstalled(this, "com.facebook.katana")));


        // The adapter gets the pager and the swipe-refresh layout, and the tab strip builds its
        // tabs from this adapter.
        stickersMainPagerAdapter = new StickersMainPagerAdapter(this, binding.vpItems, binding.swipeRefreshLayout);
        binding.vpItems.setAdapter(stickersMainPagerAdapter);
        binding.tabs.setupWithViewPager(binding.vpItems);
        binding.vpItems.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.sendOneTimeEvent("FirstMoodItemOrSelectTab");
                AnalyticsHelper.sendEvent("SelectTab", stickersMainPagerAdapter.getTabName(position));
                AnalyticsHelper.setImageTextContext("Normal");

                // Pull-to-refresh follows the selected page: it is on only if that page's fragment
                // reports isRefreshEnabled.
                binding.swipeRefreshLayout.setEnabled(stickersMainPagerAdapter.getItem(position).isRefreshEnabled());

                // The hint toast shows every time the TrendingMessages tab is selected.
                if (stickersMainPagerAdapter.getTabName(position).equals("TrendingMessages")){
                    Toast.makeText(StickersMainActivity.this, R.string.touch_to_send, Toast.LENGTH_SHORT).show();
                }
                // Opening the Ask Huggy page hides the indicator that checkOnAppRestartTriggers
                // can show and scrolls the chat to its end. The cast relies on the adapter placing
                // an AskHuggyFragment at getAskHuggyIndex.
                if (position == stickersMainPagerAdapter.getAskHuggyIndex()){
                    binding.ivAskHuggyIncomingMessageIndicator.setVisibility(View.GONE);
                    ((AskHuggyFragment)stickersMainPagerAdapter.getItem(position)).scrollToBottom();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Refresh stays off while a swipe is dragging or settling, so a pull cannot start
                // a refresh in the middle of a page change. It comes back when the pager is idle
                // on a page that allows it.
                binding.swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE && stickersMainPagerAdapter.getItem(binding.vpItems.getCurrentItem()).isRefreshEnabled());
            }
        });

        binding.btnIncomingMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StickersMainActivity.this, NotificationActivity.class));
            }
        });

        binding.btnAskHuggy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.sendEvent("AskHuggyClicked");

                binding.vpItems.setCurrentItem(stickersMainPagerAdapter.getAskHuggyIndex());
            }
        });

        // Runs when isAppFirstLaunch returns false: the pager animates to page 1 and
        // WelcomeActivity is started on top of this screen.
        if(!PrefManager.instance().isAppFirstLaunch()){
            AnalyticsHelper.sendEvent("ResumeActivity");
            binding.vpItems.setCurrentItem(1, true);
            startActivity(new Intent(this, WelcomeActivity.class));
        }

        // A quote with no text id goes to TextsRecommendationActivity with only the image URL;
        // otherwise TranslationActivity gets both the quote and the image URL.
        if (getIntent().hasExtra("quote")){
            AnalyticsHelper.sendEvent("SendWithDelayNotificationClicked");
            Quote quote = getIntent().getParcelableExtra("quote");
            Intent intent;
            if (quote.getTextId() == null){
                intent = new Intent(this, TextsRecommendationActivity.class);
                intent.putExtra("image_url", getIntent().getStringExtra("image_url"));
            }else {
                intent = new Intent(this, TranslationActivity.class);
                intent.putExtra("quote", quote);
                intent.putExtra("image_url", getIntent().getStringExtra("image_url"));
            }
            startActivity(intent);
        }

        // The recipient is stored before the pick, and its relation tag steers pickIntention. Each
        // emitted Intention opens PopularContentActivity in text mode with that intention
        // preselected.
        if (getIntent().hasExtra("recipient_id")) {
            Recipient recipient = new Recipient();
            recipient.setId(getIntent().getStringExtra("recipient_id"));
            recipient.setRelationTypeTag(getIntent().getStringExtra("recipient_relation"));
            PrefManager.instance().setRecipient(recipient);

            PickHelper.with(this)
                    .pickIntention(recipient.getRelationTypeTag(), null)
                    .subscribe(new Action1<Intention>() {
                                   @Override
                                   public void call(Intention intention) {
                                       Intent intent = new Intent(StickersMainActivity.this, PopularContentActivity.class);
                                       intent.putExtra(PopularContentActivity.KEY_TEXT_MODE, true);
                                       intent.putExtra(PopularContentActivity.KEY_PRESELECTED_INTENTION, intention);
                                       startActivity(intent);
                                   }
                               }
                    );
        }

        checkOnAppRestartTriggers();
        ((QuoteGeneratorApplication)getApplication()).updateBotQuestions();

        // A notification launch jumps to the Ask Huggy tab only when the daily send preference is
        // on.
        if (getIntent().getBooleanExtra(LAUNCH_FROM_NOTIFICATION, false) && PrefManager.instance().isSendDaily()){
            binding.vpItems.setCurrentItem(stickersMainPagerAdapter.getAskHuggyIndex());
        }

        // Because && short-circuits, the AppResume counter is increased only while the variation
        // id is below 3. The jump happens only on the call where the counter returns exactly 3,
        // and not on later ones.
        if (PrefManager.instance().getVariationId() < 3 && PrefManager.instance().increaseCounter("AppResume") == 3){
            binding.vpItems.setCurrentItem(6);
        }
    }

    /**
     * Nothing happens when no trigger fires. Only the evening or morning Ask Huggy actions show
     * the indicator and set the daily suggestion flag.
     */
    private void checkOnAppRestartTriggers(){
        TriggerEvent triggerEvent = TriggerHelper.checkTriggersOnAppResume();
        if (triggerEvent != null
                && (triggerEvent.getAction().equals("ShowAskHuggyEveningMessage")
                    || triggerEvent.getAction().equals("ShowAskHuggyMorningMessage"))){
            binding.ivAskHuggyIncomingMessageIndicator.setVisibility(View.VISIBLE);
            AppConfiguration.setShowAskHuggyDailySuggestion();
        }
    }

    public void selectTab(int position){
        binding.vpItems.setCurrentItem(position, true);
    }

    /**
     * Compares tab names exactly and selects each index that matches; if nothing matches, the
     * current tab stays.
     */
    public void selectTab(String name) {
        for (int i = 0; i < stickersMainPagerAdapter.getCount(); i++) {
            if (stickersMainPagerAdapter.getTabName(i).equals(name)) {
                selectTab(i);
            }
        }
    }

    public void displayAds(String actionId, AdvertPlacements.Placement placement) {
        AdvertsHelper.showInterstitialAdvert(this, placement, actionId, null);
    }

    /**
     * The home button shows the menu icon set in initToolbar, and it opens the side drawer instead
     * of navigating up.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                AnalyticsHelper.sendEvent("OpenSideMenu");
                binding.drawerLayout.openDrawer(Gravity.START);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the screen rebuilds whenever AppConfiguration reports a
        // restart is due.
        if (AppConfiguration.isRestartMainActivity()){
            restartActivity();
        }
        // Cleared on each resume so a recipient stored for an earlier flow does not carry into the
        // next one.
        PrefManager.instance().setRecipient(null);
        // Polling runs only in test mode and only when PrefManager holds a user id, and it passes
        // the last incoming message time with the request.
        if (AppConfiguration.isTestMode() && PrefManager.instance().getFacebookId() != null) {
            ApiClient.getInstance().getMessagingService()
                    .getIncomingMessages(
                            PrefManager.instance().getFacebookId(),
                            PrefManager.instance().getLastIncomingMessageTime()
                    )
                    .enqueue(new Callback<List<IncomingMessage>>(this) {
                        @Override
                        public void onDataLoaded(List<IncomingMessage> data) {
                            // The badge shows how many messages came back; a null or empty list
                            // hides the button.
                            if (data != null && data.size() > 0) {
                                binding.btnIncomingMessages.setVisibility(View.VISIBLE);
                                binding.tvIncomingMessagesCount.setText(String.valueOf(data.size()));
                            } else {
                                binding.btnIncomingMessages.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)){
            binding.drawerLayout.closeDrawer(Gravity.START);
            return;
        }

        if (binding.vpItems.getCurrentItem() > 0){
            binding.vpItems.setCurrentItem(0, true);
            return;
        }

        if (backPressedOnce){
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, R.string.back_exit_hint, Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the flag is reset there two seconds after
        // the first press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * The cast assumes the layout holds a SideMenuFragment with id sliding_menu_fragment. Choosing
     * a menu entry closes the drawer, and intentions picked from the menu are ignored here.
     */
    private void initSideMenu() {
        SideMenuFragment sideMenuFragment = (SideMenuFragment) getSupportFragmentManager().findFragmentById(R.id.sliding_menu_fragment);
        sideMenuFragment.setMenuListener(new MenuListener() {

            @Override
            public void onMenuSelected() {
                binding.drawerLayout.closeDrawer(Gravity.START);
            }

            @Override
            public void onIntentionSelected(Intention intention) {}
        });
    }

    private void initToolbar(){
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only the settings and help-us items are handled; any other item returns false.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_settings){
                    startActivity(new Intent(StickersMainActivity.this, SettingsActivity.class));
                    return true;
                }

                if (item.getItemId() == R.id.action_help_us) {
                    HelpUsDialog.show(StickersMainActivity.this);
                    return true;
                }

                return false;
            }
        });
    }

}
