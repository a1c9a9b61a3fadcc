/*
 * Runs a swipeable tutorial whose page count is the length of the tutorial_titles string array.
 * TutorialViewModel wires the ViewPager, its page indicator and the next button to the binding,
 * restyling the button as "get started" on the last page. Pressing that button on the last page
 * moves on to MoodMenuActivity or MainActivity, depending on configuration, and closes the
 * tutorial. Pressing back instead clears the login flag and returns to LoginActivity.
 */
package com.test.quotegenerator.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityTutorialBinding;
import com.test.quotegenerator.fragments.TutorialPageFragment;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsUI;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class TutorialActivity extends BaseActivity {

    private ActivityTutorialBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before TutorialViewModel is built, because its constructor
        // reads binding; swapping these two lines would throw a NullPointerException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        binding.setViewModel(new TutorialViewModel());
        AnalyticsHelper.sendOneTimeEvent("TutorialScreenReached");
        // Subscribing starts the daily-suggestions load while the tutorial is shown; the handler
        // ignores the list, so any effect of this call lies inside DataManager.
        DataManager.loadDailySuggestions().subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> quotes) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving the tutorial with back counts as logging out: the flag is cleared and
        // LoginActivity is started before super.onBackPressed() closes this screen.
        PrefManager.instance().setIsUserLogin(false);
        startActivity(new Intent(this, LoginActivity.class));
        super.onBackPressed();
    }

    private void onTutorialFinished() {
        // true sends the user to MoodMenuActivity and false to MainActivity; finish() keeps the
        // tutorial out of the back stack.
        boolean isShowRecipientsActivityOnStart = AppConfiguration.isShowRecipientsActivityOnStart();
        Intent intent = isShowRecipientsActivityOnStart
                ? new Intent(TutorialActivity.this, MoodMenuActivity.class)
                : new Intent(TutorialActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Fragments are cached by position, so a repeated getItem call for the same page returns
         * the same instance instead of creating a new one.
         */
        HashMap<Integer, TutorialPageFragment> tutorialFragments = new HashMap<>();
        Context context;

        public TutorialPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            if (tutorialFragments.get(position) != null)
                return tutorialFragments.get(position);

            TutorialPageFragment fragment = TutorialPageFragment.newInstance(position);
            tutorialFragments.put(position, fragment);

            return fragment;
        }

        @Override
        public int getCount() {
            // The count is read from resources on every call, so adding a title to tutorial_titles
            // adds a page without touching this code.
            return context.getResources().getStringArray(R.array.tutorial_titles).length;
        }
    }

    public class TutorialViewModel {

        private ViewPager.OnPageChangeListener onPageChangeListener = new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // With 4 titles the count is 4, so position 3 gets the white "get started" styling
                // and positions 0 to 2 get the gray "next step" look.
                if (position == (binding.vpTutorial.getAdapter().getCount() - 1)) {
                    binding.tvBtnNextHint.setText(getString(R.string.tutorial_get_started));
                    binding.tvBtnNextHint.setTextColor(ContextCompat.getColor(TutorialActivity.this, R.color.white));
                    binding.btnNext.setBackgroundResource(R.drawable.btn_get_started_bg);
                } else {
                    binding.tvBtnNextHint.setText(getString(R.string.tutorial_next_step));
                    binding.tvBtnNextHint.setTextColor(ContextCompat.getColor(TutorialActivity.this, R.color.tutorial_dark_gray));
                    binding.btnNext.setBackgroundResource(R.drawable.btn_next_step_bg);
                }
                // Sent on every page change, whether it came from a swipe or from the next button.
                AnalyticsHelper.sendEvent("TutorialSwipe");
            }
        };

        public TutorialViewModel() {
            // Runs from inside onCreate, so the adapter, listener and indicator are all in place
            // before the first page is drawn.
            binding.vpTutorial.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager(), TutorialActivity.this));
            binding.vpTutorial.addOnPageChangeListener(onPageChangeListener);
            // The indicator is attached only after the adapter is set, so it can read the page
            // count.
            binding.vpTutorialIndicator.setViewPager(binding.vpTutorial);
            UtilsUI.setTutorialPagerIndicatorStyle(binding.vpTutorialIndicator);
        }

        public void onBtnNextClicked(View view) {
            // With 4 pages, a click on page 2 moves to page 3; a click on page 3 calls
            // onTutorialFinished.
            if (binding.vpTutorial.getCurrentItem() != binding.vpTutorial.getAdapter().getCount() - 1) {
                binding.vpTutorial.setCurrentItem(binding.vpTutorial.getCurrentItem() + 1);
            } else {
                onTutorialFinished();
            }
        }

    }

}
