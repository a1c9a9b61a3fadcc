/*
 * Builds the ordered list of tabs for a ViewPager and serves each tab's fragment, title and name
 * by position. The list is filled once in the constructor, and parts of it depend on test mode, on
 * which recipients have notifications enabled and on whether all themes are unlocked, so the same
 * position can hold different tabs on different setups. The pager's current item indexes this same
 * list in two places. Pull-to-refresh asks the visible page's fragment to refresh and stops the
 * spinner when it calls back. Picking an image opens the text recommendation screen with the
 * visible page's intention id.
 */
package com.test.quotegenerator.adapters;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.fragments.tabs.AskHuggyFragment;
import com.test.quotegenerator.fragments.tabs.CategoriesFragment;
import com.test.quotegenerator.fragments.tabs.CategoriesGifFragment;
import com.test.quotegenerator.fragments.tabs.DailySuggestionsFragment;
import com.test.quotegenerator.fragments.tabs.DailySuggestionsRecipientFragment;
import com.test.quotegenerator.fragments.tabs.DailySuggestionsSwipeFragment;
import com.test.quotegenerator.fragments.tabs.DonationFragment;
import com.test.quotegenerator.fragments.tabs.GifAnimationFragment;
import com.test.quotegenerator.fragments.tabs.PickImageFragment;
import com.test.quotegenerator.fragments.tabs.PickRecipientsFragment;
import com.test.quotegenerator.fragments.tabs.PromoFragment;
import com.test.quotegenerator.fragments.tabs.RefreshableFragment;
import com.test.quotegenerator.fragments.tabs.StickerPalsFragment;
import com.test.quotegenerator.fragments.tabs.SuggestionsSettingsFragment;
import com.test.quotegenerator.fragments.tabs.SurveyHuggyFragment;
import com.test.quotegenerator.fragments.tabs.TrendingGifsFragment;
import com.test.quotegenerator.fragments.tabs.UnlockThemeFragment;
import com.test.quotegenerator.fragments.tabs.UsefulMessagesFragment;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;

import java.util.ArrayList;

public class StickersMainPagerAdapter extends FragmentPagerAdapter {
    public static final String TRENDING_MESSAGE_TAB = "TrendingMessages";
    /**
     * Used as a page name rather than a title, so getTabName returns it for the test-mode sticker
     * pals position.
     */
    public static final String STICKER_PALS_TAB = "StickerPals";

    /**
     * The pager shows tabs in this order, and every position-based method indexes into it; only
     * initPages adds to it.
     */
    private ArrayList<Page> pages = new ArrayList<>();
    private ViewPager viewPager;
    private AppCompatActivity activity;
    /**
     * Set right after AskHuggy is added, so it is 2, after Categories and DailySuggestion.
     */
    private int askHuggyIndex;

    private ImageSelectedListener imageSelectedListener = new ImageSelectedListener() {
        @Override
        public void onImageSelected(String imageUrl, String imagePath) {
            AnalyticsHelper.sendEvent("Image", "ImageSelected", Utils.getImageNameFromUri(imageUrl));

            Intent intent = new Intent(activity, TextsRecommendationActivity.class);
            intent.putExtra("image_url", imageUrl);
            intent.putExtra("context", AnalyticsHelper.getImageTextContext());
            intent.putExtra("image_path", imagePath);
            // A null intention id from a page built with the short constructor is still put as an
            // extra.
            intent.putExtra("intention_id", pages.get(viewPager.getCurrentItem()).intentionId);
            activity.startActivity(intent);
        }
    };

    public StickersMainPagerAdapter(final AppCompatActivity activity, final ViewPager viewPager, final SwipeRefreshLayout swipeRefreshLayout) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        this.viewPager = viewPager;

        // The listener is registered before any pages exist, but it only runs on a later user
        // gesture, when initPages has finished.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AnalyticsHelper.sendEvent("PullToRefresh");
                // The page is looked up when the refresh happens, so the tab visible at that
                // moment is refreshed. The spinner stays on until that fragment calls onRefreshed.
                Page page = pages.get(viewPager.getCurrentItem());
                page.fragment.refresh(new RefreshListener() {
                    @Override
                    public void onRefreshed() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });

        initPages();
    }

    /**
     * Called only from the constructor, and must stay that way: a second call would append
     * duplicate pages and shift every position.
     */
    private void initPages() {
        pages.add(new Page("Categories", activity.getString(R.string.tab_categories_title), new CategoriesFragment()));
        pages.add(new Page("DailySuggestion", activity.getString(R.string.daily_suggestions), new DailySuggestionsFragment()));
        pages.add(new Page("AskHuggy", activity.getString(R.string.ask_huggy), new AskHuggyFragment()));
        // Recorded before the recipient pages are appended, so the index holds however many
        // recipients follow.
        askHuggyIndex = pages.size() - 1;

        for(Recipient recipient : AppConfiguration.getRecipientsList()) {
            if(PrefManager.instance().isRecipientNotificationEnabled(recipient.getId())) {
                pages.add(new Page(recipient.getId(), recipient.getLocalizedLabel(), DailySuggestionsRecipientFragment.newInstance(recipient)));
            }
        }


        // This is the only page given an intention id, which the image listener forwards when an
        // image is picked here.
        pages.add(new Page("I think of you", activity.getString(R.string.intention_i_think_of_you)
                , PickImageFragment.newInstance("specialoccasions/I-think-of-you", imageSelectedListener), "016E91"));
        pages.add(new Page("Gifs", activity.getString(R.string.gifs), new CategoriesGifFragment()));
        pages.add(new Page("Pairs", activity.getString(R.string.intention_pairs)
                , PickImageFragment.newInstance("themes/pairs", imageSelectedListener)));
        pages.add(new Page("Bot survey", activity.getString(R.string.bot_survey), new SurveyHuggyFragment()));
        pages.add(new Page("Useful messages", activity.getString(R.string.usefull_messages), new UsefulMessagesFragment()));
        pages.add(new Page("Recipients", activity.getString(R.string.recipients_tab), new PickRecipientsFragment()));

        // Test mode adds this page and the Suggestions page, so each later page moves up one
        // position per added page.
        if(AppConfiguration.isTestMode()) {
            pages.add(new Page(STICKER_PALS_TAB, activity.getString(R.string.stickers_pals), new StickerPalsFragment()));
        }
        pages.add(new Page("Promo", activity.getString(R.string.promo), new PromoFragment()));


        pages.add(new Page("AnimatedGif", activity.getString(R.string.animated_gif), new GifAnimationFragment()));
        pages.add(new Page("TrendingGifs", activity.getString(R.string.tranding_gif), new TrendingGifsFragment()));


        if(AppConfiguration.isTestMode()) {
            pages.add(new Page("Suggestions", activity.getString(R.string.suggestions), new SuggestionsSettingsFragment()));
        }

        pages.add(new Page("HelpUs", activity.getString(R.string.help_us_title), new DonationFragment()));
        pages.add(new Page("Vote", activity.getString(R.string.vote), new DailySuggestionsSwipeFragment()));

        // This last page is decided once, at construction. Unlocking every theme afterwards does
        // not remove it from this adapter.
        if(!PrefManager.instance().isAllThemesUnlocked()) {
            pages.add(new Page("Bonus stickers", activity.getString(R.string.unlock_sticker), new UnlockThemeFragment()));
        }

    }

    /**
     * Stays valid for the adapter's lifetime, since pages are only ever appended after it.
     */
    public int getAskHuggyIndex() {
        return askHuggyIndex;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public RefreshableFragment getItem(int position) {
        // Returns the instance built in initPages. FragmentPagerAdapter asks for it only when its
        // fragment manager has no fragment for this position yet.
        return pages.get(position).fragment;
    }

    /**
     * A page that the system recreated is shown in place of the one built in initPages, so an
     * image page gets the image listener again.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        // Only PickImageFragment pages hold the listener, so the other fragment types need nothing
        // re-attached.
        if (page instanceof PickImageFragment) {
            ((PickImageFragment) page).setImageSelectedListener(imageSelectedListener);
        }
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    /**
     * Returns the internal name, such as "AskHuggy" or a recipient id, not the localized title.
     * Indexes outside 0 to getCount() - 1 throw from the list.
     */
    public String getTabName(int index) {
        return pages.get(index).name;
    }

    /**
     * One tab: internal name, display title, fragment and an optional intention id, which is null
     * when the three-argument constructor is used.
     */
    public static class Page {
        public final String title;
        public final RefreshableFragment fragment;
        public final String name;
        public final String intentionId;

        public Page(String name, String title, RefreshableFragment fragment) {
            this(name, title, fragment, null);
        }

        public Page(String name, String title, RefreshableFragment fragment, String intentionId) {
            this.name = name;
            this.title = title;
            this.fragment = fragment;
            this.intentionId = intentionId;
        }
    }
}
