/*
 * Hosts the main compose screen. It builds a data-bound layout around MainActivityViewModel, wires
 * a sliding drawer menu and two floating action menus (image options and text options), and turns
 * their selections into analytics events, view model calls or launches of other activities. The
 * view model holds the selected image, quote and intention, and every menu handler reads them from
 * it. onCreate must set up the drawer and FAB menus before onResume runs, because onResume reads
 * the drawer fragment; onResume starts the first data load only while nothing is loaded yet.
 */
package com.test.quotegenerator.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.devdoo.rxpermissions.RxPermission;
import com.mlsdev.rximagepicker.Sources;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.databinding.ActivityMainBinding;
import com.test.quotegenerator.fragments.SlidingMenuFragment;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.MenuListener;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.FabMenuHelper;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra keys; INITIAL_INTENTION and INITIAL_THEME are filled by MoodMenuActivity when
     * it opens this screen with a preselected item.
     */
    public static final String FIRST_QUOTE_TEXT = "first_quote_text";
    public static final String INITIAL_INTENTION = "initial_intention";
    public static final String INITIAL_THEME = "initial_theme";

    private MainActivityViewModel mainActivityViewModel;
    private ActivityMainBinding binding;
    /**
     * Set by the first back press that reaches the exit step and cleared again 2000 ms later, so
     * only a second press inside that window closes the screen.
     */
    private boolean backPressedOnce;
    /**
     * Looked up from the layout in initSlidingMenu and null until onCreate has run.
     */
    private SlidingMenuFragment slidingMenuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The view model is built with the binding before being attached to it, so it can reach
        // the views directly; onResume and every menu handler work through this one instance.
        mainActivityViewModel = new MainActivityViewModel(this, binding);
        binding.setViewModel(mainActivityViewModel);

        // Drawer and FAB menus are wired once per instance; onResume dereferences
        // slidingMenuFragment, so this must happen here first.
        initSlidingMenu();
        initFabMenu();
        AnalyticsHelper.sendOneTimeEvent("MainScreenReached");
        // show hint in expert mode
        if (AppConfiguration.isExpertModeEnabled()) {
            Toast.makeText(this, R.string.advanced_mode_hint, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Update analytics cache
        AnalyticsHelper.setImageTextContext("Normal");
        // Runs before the restart check, so the view model must already return a non-null selected
        // intention whenever the screen resumes.
        AnalyticsHelper.setSelectedIntentionId(mainActivityViewModel.getSelectedIntention().getIntentionId());

        // When a restart is pending nothing else runs here; the recreated instance does the rest
        // of the resume work.
        if (AppConfiguration.isRestartMainActivity()) {
            restartActivity();
            return;
        }

        // Test mode is copied into both the view model and the drawer fragment on every resume, so
        // a change made on another screen shows up on return.
        mainActivityViewModel.isTestMode.set(AppConfiguration.isTestMode());
        slidingMenuFragment.isTestMode.set(AppConfiguration.isTestMode());

        // check if return from messenger
        if (Intent.ACTION_PICK.equals(getIntent().getAction())) {
            AnalyticsHelper.sendEvent("ReplyFromMessenger");
            AppConfiguration.setPickMode(true);
        }
        // Data loads only the first time; later resumes keep what the view model already holds.
        if (!mainActivityViewModel.isDataLoaded()) {
            mainActivityViewModel.initialLoadData();
        }
        AnalyticsHelper.sendEvent("AppFocus");
    }

    @Override
    public void onBackPressed() {

        // Back first closes whichever FAB menu is open, checking the text menu before the image
        // menu, and consumes the press.
        if (binding.textFabMenu.isOpened()) {
            binding.textFabMenu.close(true);
            return;
        }
        if (binding.imageFabMenu.isOpened()) {
            binding.imageFabMenu.close(true);
            return;
        }

        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        // Example: a press at 0 ms sets the flag and shows the hint; a second press before 2000 ms
        // finishes the screen, while one after 2000 ms counts as a new first press.
        this.backPressedOnce = true;
        Toast.makeText(this, R.string.back_exit_hint, Toast.LENGTH_SHORT).show();

        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // the flag reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only for the theme picker's request code; the
        // chosen theme is read as a Parcelable and handed to the view model.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ChooseThemeActivity.REQUEST_CODE) {
                ThemeResponse.Theme theme = data.getParcelableExtra(ChooseThemeActivity.THEME_RESULT);
                mainActivityViewModel.onImageThemeSelected(theme);
            }
        }
    }

    /**
     * Returns null if called before onCreate has looked the fragment up.
     */
    public SlidingMenuFragment getSlidingMenuFragment() {
        return slidingMenuFragment;
    }

    private void initSlidingMenu() {
        // The fragment is declared in activity_main and found by its id, not created here.
        slidingMenuFragment = (SlidingMenuFragment) getSupportFragmentManager().findFragmentById(R.id.sliding_menu_fragment);

        // Both callbacks close the drawer; only an intention selection also changes the view
        // model's state.
        slidingMenuFragment.setMenuListener(new MenuListener() {

            @Override
            public void onMenuSelected() {
                binding.drawerLayout.closeDrawer(Gravity.START);
            }

            @Override
            public void onIntentionSelected(Intention selectedIntention) {
                binding.drawerLayout.closeDrawer(Gravity.START);
                mainActivityViewModel.selectIntention(selectedIntention);
            }
        });
    }

    private void initFabMenu() {

        // Items are told apart by comparing the clicked label with localized string resources;
        // each check is a separate if, so a label that matches none of them does nothing.
        FabMenuHelper.initPictureOptionsMenu(binding.imageFabMenu, new FabMenuHelper.FabMenuSelectListener() {

            @Override
            public void onItemSelected(String labelText) {

                // choose picture
                if (labelText.equals(getString(R.string.image_choose_picture_label))) {
                    AnalyticsHelper.sendEvent("PictureFromGallery");
                    mainActivityViewModel.pickPicture(Sources.GALLERY);
                }
                // share without text
                if (labelText.equals(getString(R.string.send_without_text))) {
                    AnalyticsHelper.sendEvent("SendPictureAlone");
                    mainActivityViewModel.onShareWithoutTextClicked();
                }
                // save image to gallery
                if (labelText.equals(getString(R.string.image_save_label))) {
                    AnalyticsHelper.sendEvent("SaveImage");
                    // Saving needs the write-storage permission; the image is stored only when it
                    // is granted, and a refusal does nothing further.
                    RxPermission.with(getFragmentManager()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {

                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                Utils.saveImageToGallery(MainActivity.this, mainActivityViewModel.getSelectedImageUri());
                            }
                        }
                    });

                }
                // recommendations for texts
                if (labelText.equals(getString(R.string.image_recommend))) {
                    AnalyticsHelper.sendEvent("ImageRecommendClicked");
                    Intent intent = new Intent(MainActivity.this, TextsRecommendationActivity.class);
                    // The selected image URI is passed to the recommendation screen under the
                    // image_url key.
                    intent.putExtra("image_url", mainActivityViewModel.getSelectedImageUri());
                    startActivity(intent);
                }
            }

        });

        FabMenuHelper.initTextOptionsMenu(binding.textFabMenu, new FabMenuHelper.FabMenuSelectListener() {

            @Override
            public void onItemSelected(String labelText) {

                // edit text on current image
                if (labelText.equals(getString(R.string.text_edit_text))) {
                    openTextEdit(false);
                }
                // change text on current image
                if (labelText.equals(getString(R.string.text_new_text))) {
                    openTextEdit(true);
                }
                // copy text to clipboard
                if (labelText.equals(getString(R.string.text_copy_to_clipboard))) {
                    // Copy and recommend act only when a quote is selected; with none, the click
                    // is ignored.
                    if (mainActivityViewModel.getSelectedQuote() != null) {
                        AnalyticsHelper.sendEvent("CopyTextToClipBoard");
                        Utils.copyTextToClipBoard(MainActivity.this, mainActivityViewModel.getSelectedQuote().getContent());
                    }
                }
                // recommend texts
                if (labelText.equals(getString(R.string.text_recommend))) {
                    Quote quote = mainActivityViewModel.getSelectedQuote();
                    if (quote != null) {
                        AnalyticsHelper.sendEvent("TextRecommendClicked");
                        Intent intent = new Intent(MainActivity.this, PicturesRecommendationActivity.class);
                        // The recommendation screen receives the quote's id, prototype id and text
                        // as three separate extras.
                        intent.putExtra("quote_id", quote.getTextId());
                        intent.putExtra("quote_prototype_id", quote.getPrototypeId());
                        intent.putExtra("quote_text", quote.getContent());
                        startActivity(intent);
                    }
                }
            }

        });
    }

    /**
     * Opens the editor for the selected image, and starts nothing when no image is selected. When
     * isNewText is true the current quote text is left out; it is passed only on a false call and
     * only when a quote is selected.
     */
    private void openTextEdit(boolean isNewText) {
        String imageAsset = mainActivityViewModel.getSelectedImageUri();
        Quote selectedQuote = mainActivityViewModel.getSelectedQuote();
        if (imageAsset != null) {
            Intent intent = new Intent(MainActivity.this, EditQuoteActivity.class);
            intent.putExtra("image_asset", imageAsset);
            if (selectedQuote != null && !isNewText) {
                intent.putExtra("quote_text", selectedQuote.getContent());
            }
            startActivity(intent);
        }
    }

}
