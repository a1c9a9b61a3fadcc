/*
 * Drives the main screen, which shows a pager of pictures and a pager of quotes, and exposes
 * observable flags and text for data binding. Loading starts in initialLoadData, which acts on an
 * intention or theme from the launching intent, or else calls loadData. loadData picks welcome
 * content on first launch and the daily feed otherwise. Each network or Rx result builds a new
 * adapter and attaches it to its pager. One shared page listener then recomputes whether sharing
 * is allowed and closes both FAB menus, both when either pager changes page and after a new
 * adapter is attached. The selected quote and image are read through the adapters, so both stay
 * null until their data has loaded.
 */
package com.test.quotegenerator.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.adapters.images.PicturesPagerAdapter;
import com.test.quotegenerator.adapters.texts.QuotesPagerAdapter;
import com.test.quotegenerator.databinding.ActivityMainBinding;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.listeners.RequestNextPageListener;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.WelcomeImages;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.FabMenuHelper;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.TutorialHelper;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.utils.UtilsUI;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class MainActivityViewModel {

    public final ObservableField<Boolean> isTestMode = new ObservableField<>();

    public final ObservableField<Boolean> isMoodMenuEnabled = new ObservableField<>();

    /**
     * Quote loaders set this to true before their request and back to false in their callback.
     * isPhotoLoading is passed into each picture Callback instead.
     */
    public final ObservableField<Boolean> isQuotesLoading = new ObservableField<>(false);

    public final ObservableBoolean isPhotoLoading = new ObservableBoolean(false);

    /**
     * Starts true, then onPageChangeListener recomputes it: it is false whenever either pager sits
     * on its last page.
     */
    public final ObservableField<Boolean> isSharingEnabled = new ObservableField<>(true);

    public final ObservableBoolean isExpertModeEnabled = new ObservableBoolean(AppConfiguration.isExpertModeEnabled());

    public final ObservableField<String> selectedIntentionText = new ObservableField<>();

    /**
     * Reset to SERVER whenever server pictures arrive, and switched to GALLERY or CAMERA by
     * pickPicture.
     */
    public final ObservableField<PictureSource> pictureSource = new ObservableField<>();

    public final ObservableField<ThemeResponse.Theme> selectedTheme = new ObservableField<>();

    /**
     * Null until the first picture response, then replaced whole on each load. isDataLoaded,
     * getSelectedImageUri and the shared listener all test it for null.
     */
    private PicturesPagerAdapter picturesPagerAdapter;

    private QuotesPagerAdapter quotesPagerAdapter;

    private MainActivity activity;

    private Intention selectedIntention;

    private ActivityMainBinding binding;

    private TutorialHelper tutorialHelper;

    /**
     * Quote text from the launching intent. It is placed first in the first quote adapter that
     * reaches initQuoteViewPager, then cleared so later reloads do not repeat it.
     */
    private String firstQuoteMessage;


    public MainActivityViewModel(MainActivity activity, ActivityMainBinding binding) {
        this.binding = binding;
        this.activity = activity;

        isMoodMenuEnabled.set(AppConfiguration.isShowMoodMenu());
        isTestMode.set(AppConfiguration.isTestMode());
        selectedIntentionText.set(UtilsMessages.getActiveRecipient());
        pictureSource.set(PictureSource.SERVER);

        // Starts as the daily suggestion until selectIntention replaces it.
        selectedIntention = UtilsMessages.getDailySuggestionIntention(activity);
        firstQuoteMessage = activity.getIntent().getStringExtra(MainActivity.FIRST_QUOTE_TEXT);

        // On every picture swipe this ends the pictures tutorial and logs the shown image. It sets
        // the image menu's save and send-without-text items to INVISIBLE when an image is selected
        // and GONE otherwise, then runs the shared listener.
        binding.vpPhotos.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.sendOneTimeEvent("FirstImageSwipe");
                if (tutorialHelper != null) {
                    tutorialHelper.cancelPicturesTutorial();
                }

                if (getSelectedImageUri() != null) {
                    AnalyticsHelper.sendEvent("Image", "Display", Utils.getImageNameFromUri(getSelectedImageUri()), selectedIntention.getIntentionId());
                    FabMenuHelper.findMenuItemByAction(binding.imageFabMenu, activity.getString(R.string.image_save_label)).setVisibility(View.INVISIBLE);
                    FabMenuHelper.findMenuItemByAction(binding.imageFabMenu, activity.getString(R.string.send_without_text)).setVisibility(View.INVISIBLE);
                } else {
                    FabMenuHelper.findMenuItemByAction(binding.imageFabMenu, activity.getString(R.string.image_save_label)).setVisibility(View.GONE);
                    FabMenuHelper.findMenuItemByAction(binding.imageFabMenu, activity.getString(R.string.send_without_text)).setVisibility(View.GONE);
                }
                // The text menu is hidden on the last picture page. For example, with 5 pictures,
                // page index 4 hides it and pages 0 to 3 show it.
                binding.textFabMenu.setVisibility(binding.vpPhotos.getCurrentItem() != picturesPagerAdapter.getCount() -1 ? View.VISIBLE : View.INVISIBLE);
                onPageChangeListener.onPageSelected(position);
            }
        });

        // Mirrors the picture listener for quotes: it ends the quotes tutorial, logs the shown
        // text and toggles the edit and copy items the same way.
        binding.vpQuotes.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                AnalyticsHelper.sendOneTimeEvent("FirstTextSwipe");
                if (tutorialHelper != null) {
                    tutorialHelper.cancelQuotesTutorial();
                }
                if (getSelectedQuote() != null) {
                    AnalyticsHelper.sendEvent("Text", "Display", getSelectedQuote().getTextId());
                    FabMenuHelper.findMenuItemByAction(binding.textFabMenu, activity.getString(R.string.text_edit_text)).setVisibility(View.INVISIBLE);
                    FabMenuHelper.findMenuItemByAction(binding.textFabMenu, activity.getString(R.string.text_copy_to_clipboard)).setVisibility(View.INVISIBLE);
                } else {
                    FabMenuHelper.findMenuItemByAction(binding.textFabMenu, activity.getString(R.string.text_edit_text)).setVisibility(View.GONE);
                    FabMenuHelper.findMenuItemByAction(binding.textFabMenu, activity.getString(R.string.text_copy_to_clipboard)).setVisibility(View.GONE);
                }
                onPageChangeListener.onPageSelected(position);
            }
        });

        // The listeners above read this field when they fire, not when they are registered, so
        // they see this helper even though it is created after them.
        tutorialHelper = new TutorialHelper(binding.topPanel, binding.bottomPanel, binding.vpPhotos,binding.vpQuotes);
    }

    public Intention getSelectedIntention() {
        return selectedIntention;
    }

    public MainActivity getMainActivity() {
        return activity;
    }

    /**
     * True only once both a quote adapter and a picture adapter exist, that is, after at least one
     * usable response of each kind.
     */
    public boolean isDataLoaded() {
        return quotesPagerAdapter != null && picturesPagerAdapter != null;
    }

    /**
     * Opening the drawer also ends the sliding-menu tutorial and closes the text FAB menu.
     */
    public void onMainMenuClicked(View view) {
        if (tutorialHelper != null) {
            tutorialHelper.cancelSlidingMenuTutorial();
        }
        AnalyticsHelper.sendEvent("OpenSideMenu");
        binding.drawerLayout.openDrawer(Gravity.START);
        binding.textFabMenu.close(true);
    }

    /**
     * Finishes this activity after starting the stickers screen, so going back does not return to
     * it.
     */
    public void onExpertModeClicked(View view) {
        activity.startActivity(new Intent(activity, StickersMainActivity.class));
        activity.finish();
    }

    public void onMoodMenuClicked(View v) {
        activity.startActivity(new Intent(activity, MoodMenuActivity.class));
    }

    /**
     * Shares the current image together with the current quote. Either one is null if its pager
     * has no adapter yet.
     */
    public void onMainShareActionClicked(View v) {
        binding.imageFabMenu.close(true);
        SendChooserDialog.show(activity, getSelectedImageUri(), Utils.getImageNameFromUri(getSelectedImageUri()), getSelectedQuote(), false);
    }

    /**
     * Sends the image with a null quote. When no image is selected it shows an error snackbar
     * instead.
     */
    public void onShareWithoutTextClicked() {
        String imageUri = getSelectedImageUri();
        if (imageUri != null) {
            SendChooserDialog.show(activity, imageUri, Utils.getImageNameFromUri(imageUri), null, false);
        } else {
            UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.choose_picture));
        }
    }

    /**
     * Loads the pictures under the theme's path. The result goes through onPicturesLoaded like
     * every other picture load, and isPhotoLoading tracks the request.
     */
    public void onImageThemeSelected(ThemeResponse.Theme theme) {
        AnalyticsHelper.sendEvent("Image", "SwitchImage", theme.getPath());
        selectedTheme.set(theme);
        ApiClient.getInstance().getPictureService().getPicturesByPath(theme.getPath()).enqueue(new Callback<List<String>>(activity, isPhotoLoading) {
            @Override
            public void onDataLoaded(List<String> response) {
                onPicturesLoaded(response);
            }
        });
    }

    /**
     * Intention id "0" returns to the default feed through loadData, and the label becomes just
     * the active recipient. Any other id shows "label - recipient", or just the label when there
     * is no recipient, and loads that intention's pictures and quotes. For example, label "Love"
     * with recipient "Alex" shows "Love - Alex".
     */
    public void selectIntention(Intention intention) {
        selectedIntention = intention;
        AnalyticsHelper.setSelectedIntentionId(selectedIntention.getIntentionId());

        if (selectedIntention.getIntentionId().equals("0")) {
            selectedIntentionText.set(UtilsMessages.getActiveRecipient());
            loadData();
        } else {
            String recipient = UtilsMessages.getActiveRecipient();
            selectedIntentionText.set(selectedIntention.getLabel() + (recipient == null ? "" : " - " + recipient));
            loadPictures();
            loadIntentionQuotes(selectedIntention.getIntentionId());
        }
        AnalyticsHelper.sendEvent("SwitchIntention", intention.getIntentionId());
        // Keeps the sliding menu's highlighted intention in step with this view model.
        activity.getSlidingMenuFragment().selectIntention(intention);
    }

    /**
     * Clears any selected theme, then requests the intention's image path when it has a non-empty
     * one, and otherwise the default pictures for the configured area.
     */
    public void loadPictures() {
        AnalyticsHelper.setImageTextContext("Normal");
        selectedTheme.set(null);

        if (selectedIntention != null && !TextUtils.isEmpty(selectedIntention.getImagePath())) {
            ApiClient.getInstance().getPictureService().getPicturesByPath(selectedIntention.getImagePath()).enqueue(new Callback<List<String>>(activity, isPhotoLoading) {
                @Override
                public void onDataLoaded(List<String> response) {
                    onPicturesLoaded(response);
                }
            });
        } else {
            ApiClient.getInstance().getPictureService().getDefaultPictures(AppConfiguration.getPictureArea()).enqueue(new Callback<List<String>>(activity, isPhotoLoading) {
                @Override
                public void onDataLoaded(List<String> response) {
                    onPicturesLoaded(response);
                }
            });
        }
    }

    /**
     * An intention extra wins over a theme extra. The used extra is removed so a later call falls
     * through to loadData instead of applying the same intention or theme again.
     */
    public void initialLoadData() {
        if (activity.getIntent().hasExtra(MainActivity.INITIAL_INTENTION)) {
            selectIntention(activity.getIntent().getParcelableExtra(MainActivity.INITIAL_INTENTION));
            activity.getIntent().removeExtra(MainActivity.INITIAL_INTENTION);
        } else if (activity.getIntent().hasExtra(MainActivity.INITIAL_THEME)) {
            // A theme launch still shows the daily quotes but takes its pictures from the theme.
            loadDailyQuotes();
            onImageThemeSelected(activity.getIntent().getParcelableExtra(MainActivity.INITIAL_THEME));
            activity.getIntent().removeExtra(MainActivity.INITIAL_THEME);
        } else {
            loadData();
        }
    }

    public void loadData() {
        // for first app launch load welcome text and image
        if (PrefManager.instance().isAppFirstLaunch() && AppConfiguration.isShowWelcomeTextAndImages()) {
            loadWelcomeTextsAndImages();
        } else {
            // load standard daily texts and pictures
            loadPictures();
            loadDailyQuotes();
        }
    }

    /**
     * Marks the daily suggestion in the sliding menu before the request. A null list ends loading
     * and shows a network error; otherwise a new adapter replaces any earlier one.
     */
    private void loadDailyQuotes() {
        isQuotesLoading.set(true);
        // select the daily suggestion intention in the SlidingMenu
        activity.getSlidingMenuFragment().selectIntention(UtilsMessages.getDailySuggestionIntention(activity));

        DataManager.loadDailySuggestions().subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> quotes) {
                isQuotesLoading.set(false);
                if (quotes != null) {
                    quotesPagerAdapter = new QuotesPagerAdapter(binding.vpQuotes, activity.getSupportFragmentManager(), quotes, MainActivityViewModel.this);
                    initQuoteViewPager();
                } else {
                    UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Same flow as loadDailyQuotes for a single intention, but it leaves the sliding menu alone
     * because selectIntention updates it itself.
     */
    private void loadIntentionQuotes(String intentionId) {
        isQuotesLoading.set(true);
        DataManager.requestQuotes(intentionId).subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> quotes) {
                isQuotesLoading.set(false);
                if (quotes != null) {
                    quotesPagerAdapter = new QuotesPagerAdapter(binding.vpQuotes, activity.getSupportFragmentManager(), quotes, MainActivityViewModel.this);
                    initQuoteViewPager();
                } else {
                    UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * A null or empty list is ignored and the current pager stays as it is. Otherwise the URLs are
     * shuffled in place into a random order and the source flag goes back to SERVER.
     */
    private void onPicturesLoaded(List<String> imageUrls) {
        if (imageUrls != null && imageUrls.size() > 0) {
            Collections.shuffle(imageUrls);
            pictureSource.set(PictureSource.SERVER);
            initPictureViewPager(imageUrls);
        }
    }

    public Quote getSelectedQuote() {
        return quotesPagerAdapter != null ? quotesPagerAdapter.getSelectedQuote() : null;
    }

    public String getSelectedImageUri() {
        return picturesPagerAdapter != null ? picturesPagerAdapter.getCurrentImageUri() : null;
    }

    /**
     * Both pagers share this listener, and it is also called with 0 right after each adapter is
     * attached. It does nothing until both adapters exist. With 10 pictures and 20 quotes, sharing
     * stays enabled unless the picture page is 9 or the quote page is 19.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new OnPageSelectedListener() {
        @Override
        public void onPageSelected(int position) {
            if (picturesPagerAdapter != null && quotesPagerAdapter != null) {
                int lastPictureIndex = picturesPagerAdapter.getCount() - 1;
                int lastQuoteIndex = quotesPagerAdapter.getCount() - 1;
                isSharingEnabled.set(binding.vpPhotos.getCurrentItem() != lastPictureIndex &&
                        binding.vpQuotes.getCurrentItem() != lastQuoteIndex);
                binding.imageFabMenu.close(true);
                binding.textFabMenu.close(true);
                // The new-text item is GONE while a quote is selected and INVISIBLE while none is.
                FabMenuHelper.findMenuItemByAction(binding.textFabMenu, activity.getString(R.string.text_new_text)).setVisibility(getSelectedQuote() != null? View.GONE : View.INVISIBLE);
            }
        }
    };

    /**
     * Any exception in this block is logged and swallowed, so the pager may keep its earlier
     * adapter. Calling the shared listener with 0 refreshes sharing and menu state for the newly
     * attached adapter.
     */
    private void initQuoteViewPager() {
        try {
            // check if firstQuoteMessage exists
            if (firstQuoteMessage != null) {
                // we set this quote as first element in adapter
                quotesPagerAdapter.setFirstQuote(firstQuoteMessage);
                // firstQuote is not needed any more
                firstQuoteMessage = null;
            }

            binding.vpQuotes.setAdapter(quotesPagerAdapter);
            binding.vpQuotesPageIndicator.setViewPager(binding.vpQuotes);
            UtilsUI.setPagerIndicatorAppStyle(binding.vpQuotesPageIndicator);
            onPageChangeListener.onPageSelected(0);

            if (getSelectedQuote() != null) {
                AnalyticsHelper.sendEvent("Text", "Display", getSelectedQuote().getTextId(), selectedIntention.getIntentionId());
            }
        } catch (Exception e) {
            // ignore state exception on Samsung devices
            Logger.e("Ignore state exception on Samsung devices");
        }
    }

    /**
     * Builds and attaches a new picture adapter and refreshes shared state. Unlike
     * initQuoteViewPager it catches only IllegalStateException, so other exceptions reach the
     * caller.
     */
    private void initPictureViewPager(List<String> imageUrls) {
        try {
            picturesPagerAdapter = new PicturesPagerAdapter(binding.vpPhotos, activity.getSupportFragmentManager(), imageUrls, this);
            binding.vpPhotos.setAdapter(picturesPagerAdapter);
            binding.vpPhotosPageIndicator.setViewPager(binding.vpPhotos);
            UtilsUI.setPagerIndicatorAppStyle(binding.vpPhotosPageIndicator);
            onPageChangeListener.onPageSelected(0);
            if (getSelectedImageUri() != null) {
                AnalyticsHelper.sendEvent("Image", "Display", Utils.getImageNameFromUri(getSelectedImageUri()), selectedIntention.getIntentionId());
            }
        } catch (IllegalStateException e) {
            // ignore state exception on Samsung devices
            Logger.e("Ignore state exception on Samsung devices");
        }
    }

    /**
     * The picked image replaces the pager's content through setSinglePicture. If no picture
     * adapter exists yet, the result is dropped and pictureSource is left unchanged.
     */
    public void pickPicture(Sources source) {
        RxImagePicker.with(activity).requestImage(source).subscribe(new Action1<Uri>() {
            @Override
            public void call(Uri uri) {
                if (picturesPagerAdapter != null) {
                    pictureSource.set(source == Sources.GALLERY ? PictureSource.GALLERY : PictureSource.CAMERA);
                    picturesPagerAdapter.setSinglePicture(uri.toString());
                }
            }
        });
    }

    /**
     * Welcome quotes and welcome images are requested at the same time and land independently.
     */
    private void loadWelcomeTextsAndImages() {
        isQuotesLoading.set(true);

        DataManager.requestFirstLaunchQuotes().subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> quotes) {
                // A failed or empty response falls back to the daily feed.
                if (quotes != null && quotes.size() > 0) {
                    // Loading is cleared only on this branch. The fallback leaves it true because
                    // loadDailyQuotes sets it again and clears it in its own callback.
                    isQuotesLoading.set(false);
                    quotesPagerAdapter = new QuotesPagerAdapter(binding.vpQuotes, activity.getSupportFragmentManager(), quotes, MainActivityViewModel.this);
                    // Once the welcome quotes run out, the adapter's next-page request switches to
                    // the daily feed.
                    quotesPagerAdapter.setRequestNextPageListener(new RequestNextPageListener() {
                        @Override
                        public void onRequestNextPage() {
                            loadDailyQuotes();
                        }
                    });
                    initQuoteViewPager();
                } else {
                    loadDailyQuotes();
                }
            }
        });

        ApiClient.getInstance().getStaticApiService().getWelcomeImages().enqueue(new Callback<WelcomeImages>(activity, isPhotoLoading) {
            @Override
            public void onDataLoaded(WelcomeImages response) {
                // An empty image list leaves the picture pager untouched. Otherwise the welcome
                // set is shown, and its next-page request loads the normal pictures.
                if (response != null && response.getImageUrls().size() > 0) {
                    initPictureViewPager(response.getImageUrls());
                    picturesPagerAdapter.setRequestNextPageListener(new RequestNextPageListener() {
                        @Override
                        public void onRequestNextPage() {
                            loadPictures();
                        }
                    });
                }
            }
        });

        // Set after both requests are queued. A later loadPictures call resets this context to
        // "Normal".
        AnalyticsHelper.setImageTextContext("InitialSet");
    }

}
