/*
 * Built once the main screen's panels and pagers exist. The constructor asks PrefManager's
 * first-time flags, which mark each hint as used while reading it, so a hint appears on one start
 * only. Each fresh hint becomes an overlay in the top or bottom panel, and swipe hints also
 * schedule a fake drag of their pager. The cancel methods remove an overlay and forget it, so
 * repeat calls do nothing.
 */
package com.test.quotegenerator.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ViewSlidingMenuTutorialBinding;
import com.test.quotegenerator.databinding.ViewTutorialLayoutBinding;

/**
 * First-use hints on the main screen: swipe the pictures, swipe the texts, and (when the
 * configuration asks for it) open the menu. Each hint is shown on the first start only; it stays
 * until the user does what it says. The hints let touches through to the pagers below them.
 */
public class TutorialHelper {

    /**
     * Milliseconds before the fake drag, giving the pager time to get its adapter and width.
     */
    private static final long SWIPE_HINT_DELAY = 1500;

    private final FrameLayout topPanel;
    private final FrameLayout bottomPanel;
    /**
     * Each overlay field is null when its hint was not shown or was already cancelled.
     */
    private View picturesTutorial;
    private View quotesTutorial;
    private View slidingMenuTutorial;

    public TutorialHelper(FrameLayout topPanel, FrameLayout bottomPanel, ViewPager vpPhotos, ViewPager vpQuotes) {
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;

        if (PrefManager.instance().isFirstTimeAction("TutorialPictures")) {
            picturesTutorial = addSwipeTutorial(topPanel, "Swipe to see other pictures");
            showSwipeHint(vpPhotos);
        }
        if (PrefManager.instance().isFirstTimeAction("TutorialQuotes")) {
            quotesTutorial = addSwipeTutorial(bottomPanel, "Swipe to see other texts");
            showSwipeHint(vpQuotes);
        }
        // The configuration is checked first, so while the menu hint is turned off its first-time
        // flag is not used up.
        if (AppConfiguration.isShowTutorialSideMenu() && PrefManager.instance().isFirstTimeAction("TutorialSlidingMenu")) {
            // Inflated without attaching and then added, so the panel's layout params apply.
            ViewSlidingMenuTutorialBinding binding = DataBindingUtil.inflate(LayoutInflater.from(topPanel.getContext()),
                    R.layout.view_sliding_menu_tutorial, topPanel, false);
            slidingMenuTutorial = binding.getRoot();
            // Added after the pictures hint, so in the FrameLayout it is drawn above it.
            topPanel.addView(slidingMenuTutorial);
        }
    }

    public void cancelPicturesTutorial() {
        if (picturesTutorial != null) {
            topPanel.removeView(picturesTutorial);
            picturesTutorial = null;
        }
    }

    public void cancelQuotesTutorial() {
        if (quotesTutorial != null) {
            bottomPanel.removeView(quotesTutorial);
            quotesTutorial = null;
        }
    }

    public void cancelSlidingMenuTutorial() {
        if (slidingMenuTutorial != null) {
            topPanel.removeView(slidingMenuTutorial);
            slidingMenuTutorial = null;
        }
    }

    private View addSwipeTutorial(FrameLayout panel, String text) {
        ViewTutorialLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(panel.getContext()),
                R.layout.view_tutorial_layout, panel, false);
        binding.tvTutorialText.setText(text);
        panel.addView(binding.getRoot());
        // The root is returned so the matching cancel method can remove it.
        return binding.getRoot();
    }

    /**
     * Once the pager has pages, it is dragged a quarter of its width and back, to show that it
     * moves.
     */
    private void showSwipeHint(final ViewPager viewPager) {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips when there is no adapter, only a single page, or when beginFakeDrag
                // refuses because a drag is already under way.
                if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() < 2 || !viewPager.beginFakeDrag()) {
                    return;
                }
                // Runs from 0 up to a quarter of the width and back to 0; a 1080-pixel pager peaks
                // at 270.
                ValueAnimator animator = ValueAnimator.ofInt(0, viewPager.getWidth() / 4, 0);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    // Last animated value, so each step drags only by the change since the
                    // previous frame.
                    private int dragged;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (Integer) animation.getAnimatedValue();
                        // A user touch can end the fake drag early; the guard stops further drag
                        // calls then.
                        if (viewPager.isFakeDragging()) {
                            viewPager.fakeDragBy(dragged - value);
                        }
                        dragged = value;
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (viewPager.isFakeDragging()) {
                            // The offsets sum to zero, so the pager settles back on the page it
                            // started on.
                            viewPager.endFakeDrag();
                        }
                    }
                });
                animator.start();
            }
        }, SWIPE_HINT_DELAY);
    }
}
