/*
 * Feeds a ViewPager with up to ten picture pages and an end page, or, in single-picture mode, one
 * chosen picture plus the end page. The end page's button calls requestNewPage. That method either
 * defers to a RequestNextPageListener or moves picturesOffset to the next block of ten, shuffling
 * and restarting when too few remain, then rebuilds the pages at the first. swipePageCount counts
 * these requests and decides which prompts the end page shows.
 */
package com.test.quotegenerator.adapters.images;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.fragments.EndPictureFragment;
import com.test.quotegenerator.fragments.PicturePageFragment;
import com.test.quotegenerator.listeners.RequestNextPageListener;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PicturesPagerAdapter extends FragmentStatePagerAdapter {

    private static final int SHIPE_PAGE_TILL_SHOW_HELP_US = 5;
    private static final int SINGLE_PICTURE_COUNT = 2;
    private static final int SWIPE_PAGE_TILL_CHOOSE_THEME_COUNT = 4;
    private List<String> pictures;
    private ViewPager viewPager;
    private int picturesOffset = 0;
    public static final int ITEMS_COUNT = 10;
    private boolean isSinglePictureMode = false;
    private String singlePictureUri;
    private RequestNextPageListener requestNextPageListener;
    private int swipePageCount = 0;
    private MainActivityViewModel mainActivityViewModel;

    public PicturesPagerAdapter(ViewPager viewPager, FragmentManager fm, List<String> pictures,
                                MainActivityViewModel mainActivityViewModel) {
        super(fm);
        this.viewPager = viewPager;
        this.pictures = new ArrayList<>();
        for (String picture : pictures) {
            // Each stored entry is the picture name appended to a fixed base URL, so every later
            // lookup returns a full address.
            this.pictures.add("http://cdn.example/" + picture);
        }
        this.mainActivityViewModel = mainActivityViewModel;
    }

    public void setRequestNextPageListener(RequestNextPageListener requestNextPageListener) {
        this.requestNextPageListener = requestNextPageListener;
    }

    @Override
    public Fragment getItem(int position) {
        if (isSinglePictureMode && position == 0) {
            return PicturePageFragment.newInstance(singlePictureUri);
        } else if (position == getCount() - 1) {
            // After the fourth request, or once a theme is chosen, the end page is told to show
            // more pictures; after the fifth request it gets the help-us flag instead.
            boolean showMorePictures = swipePageCount == SWIPE_PAGE_TILL_CHOOSE_THEME_COUNT
                    || mainActivityViewModel.selectedTheme.get() != null;
            return EndPictureFragment.newInstance(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestNewPage();
                        }
                    }, mainActivityViewModel, showMorePictures,
                    swipePageCount == SHIPE_PAGE_TILL_SHOW_HELP_US);
        } else {
            // Position 1 with offset 10 reads picture 11; requestNewPage keeps offset plus ten
            // within the list size, so this index stays in range.
            return PicturePageFragment.newInstance(pictures.get(position + picturesOffset));
        }
    }


    @Override
    public int getCount() {
        if (isSinglePictureMode) {
            return SINGLE_PICTURE_COUNT;
        }
        // Up to ten pictures plus the end page make at most 11 pages.
        return Math.min(ITEMS_COUNT, pictures.size()) + 1;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every fragment on notifyDataSetChanged,
        // so the pages pick up the new offset or mode.
        return POSITION_NONE;
    }

    public void setSinglePicture(String pictureUrl) {
        singlePictureUri = pictureUrl;
        isSinglePictureMode = true;
        notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    private void requestNewPage() {
        if (requestNextPageListener != null) {
            requestNextPageListener.onRequestNextPage();
        } else {
            // Counts from 0 to 5 and wraps, so the request after 5 gives 0.
            swipePageCount = swipePageCount < SHIPE_PAGE_TILL_SHOW_HELP_US
                    ? swipePageCount + 1 : 0;
            mainActivityViewModel.pictureSource.set(PictureSource.SERVER);
            isSinglePictureMode = false;
            picturesOffset = picturesOffset + ITEMS_COUNT;
            // With 25 pictures the offset goes from 0 to 10, then to 20; since 25 is under 30 it
            // resets to 0 and shuffles, so the last five are not shown until a shuffle brings them
            // forward.
            if (pictures.size() < picturesOffset + ITEMS_COUNT) {
                picturesOffset = 0;
                Collections.shuffle(pictures);
            }
            notifyDataSetChanged();
            viewPager.setCurrentItem(0, false);
        }
    }

    public String getCurrentImageUri() {
        if (isSinglePictureMode) {
            return singlePictureUri;
        } else if (viewPager.getCurrentItem() < getCount() - 1
                && pictures.size() > viewPager.getCurrentItem() + picturesOffset) {
            return pictures.get(viewPager.getCurrentItem() + picturesOffset);
        }
        return null;
    }
}
