/*
 * Pages through quotes in batches of QUOTES_COUNT, plus one trailing page holding an
 * EndQuoteFragment. Sets of up to twice QUOTES_COUNT are shown in order, in windows that start at
 * quoteOffset. Larger sets are drawn by weight without repeats from quotesForPick, a pool that
 * refills from quotesAll once it holds QUOTES_COUNT or fewer. The end page's action either defers
 * to a RequestNextPageListener or advances the offset, draws a new batch, notifies the pager and
 * jumps back to page 0. swipePageCount cycles through 0, 1 and 2 and tells the end page when it
 * has reached SWIPE_PAGE_TILL_CHOOSE_INTENTIONS.
 */
package com.test.quotegenerator.adapters.texts;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.EndQuoteFragment;
import com.test.quotegenerator.fragments.QuotePageFragment;
import com.test.quotegenerator.listeners.RequestNextPageListener;
import com.test.quotegenerator.model.WeightAble;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuotesPagerAdapter extends FragmentStatePagerAdapter {

    public static final int QUOTES_COUNT = 10;
    private static final int SWIPE_PAGE_TILL_CHOOSE_INTENTIONS = 2;

    private List<Quote> quotesAll;
    private List<Quote> currentPageQuotes;
    /**
     * Pool of quotes not yet drawn in weighted mode; it is a separate copy, so removals never
     * shrink quotesAll.
     */
    private List<Quote> quotesForPick;
    private MainActivityViewModel mainActivityViewModel;
    private Context context;
    private RequestNextPageListener requestNextPageListener;
    private ViewPager viewPager;
    private int swipePageCount = 0;
    /**
     * Start of the window in small-set mode; it grows by QUOTES_COUNT per new page and wraps to 0.
     */
    private int quoteOffset = 0;

    public QuotesPagerAdapter(ViewPager viewPager, FragmentManager fm, List<Quote> allQuotes, MainActivityViewModel mainActivityViewModel) {
        super(fm);
        this.context = viewPager.getContext();
        this.quotesAll = allQuotes;
        this.quotesForPick = new ArrayList<>(quotesAll);
        this.viewPager = viewPager;
        this.mainActivityViewModel = mainActivityViewModel;
        // The first batch is drawn here, so getCount and getItem work before any paging happens.
        currentPageQuotes = getRandomQuotesByWeights();
    }

    public void setRequestNextPageListener(RequestNextPageListener requestNextPageListener) {
        this.requestNextPageListener = requestNextPageListener;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == getCount() - 1) {
            // By default the refresh button appears only when there is more than one batch of
            // quotes and the current batch is full, and a listener always forces it on. The
            // negation is passed on, so 8 quotes with no listener give false here and true to the
            // fragment.
            boolean showRefreshButton = quotesAll.size() > QUOTES_COUNT && currentPageQuotes.size() >= QUOTES_COUNT;
            if (requestNextPageListener != null) {
                showRefreshButton = true;
            }
            return EndQuoteFragment.newInstance(view -> requestNewPage(), mainActivityViewModel, swipePageCount >= SWIPE_PAGE_TILL_CHOOSE_INTENTIONS, !showRefreshButton);
        }
        // Math.min clamps the index to the last quote in the batch.
        return QuotePageFragment.newInstance(currentPageQuotes.get(Math.min(currentPageQuotes.size() - 1, position)));
    }

    public void setFirstQuote(String content) {
        Quote quote = new Quote();
        quote.setContent(content);
        // In small-set mode currentPageQuotes is a subList view, so this also replaces the quote
        // in quotesAll.
        currentPageQuotes.set(0, quote);
    }

    public Quote getSelectedQuote() {
        // On the end page the current item equals the batch size, so null is returned.
        if (viewPager.getCurrentItem() < currentPageQuotes.size()) {
            return currentPageQuotes.get(viewPager.getCurrentItem());
        }
        return null;
    }

    @Override
    public int getCount() {
        // The extra page is the end page.
        return currentPageQuotes.size() + 1;
    }

    private void requestNewPage() {

        // With a listener, paging is left to it, and the offset, the counter and the batch stay
        // unchanged.
        if (requestNextPageListener != null) {
            requestNextPageListener.onRequestNextPage();
            return;
        }

        swipePageCount = swipePageCount >= SWIPE_PAGE_TILL_CHOOSE_INTENTIONS ? 0 : swipePageCount + 1;
        // For example, with 15 quotes the offset goes 0, then 10 (a 5-quote window), then 20,
        // which is at least 15 and wraps to 0. In weighted mode it also advances but is not read.
        quoteOffset += QUOTES_COUNT;
        if (quoteOffset >= quotesAll.size()) {
            quoteOffset = 0;
        }
        currentPageQuotes = getRandomQuotesByWeights();

        notifyDataSetChanged();
        // Returns to the first quote without animation.
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Gets random quote list of defined size by algorithm pick
     * quotes randomly based on quote weight
     */
    private List<Quote> getRandomQuotesByWeights() {

        // Sets of up to 20 quotes use windows instead of a random draw.
        if (quotesAll.size() <= QUOTES_COUNT * 2) {
            if (quotesAll.size() == 0) {
                // An empty set gets a placeholder quote, added to the list the caller passed in,
                // so a page always has something to show.
                quotesAll.add(getNoMessagesQuote());
            }
            // For example, 15 quotes at offset 10 give the view of indexes 10 to 14.
            return quotesAll.subList(quoteOffset, Math.min(quotesAll.size(), quoteOffset + QUOTES_COUNT));
        }
        // A pool of exactly QUOTES_COUNT is refilled too, so quotes repeat across batches only
        // after the pool has run down.
        if (quotesForPick.size() <= QUOTES_COUNT) {
            quotesForPick = new ArrayList<>(quotesAll);
        }
        // The weight list mirrors quotesForPick index for index, so the drawn index picks the same
        // quote in both. Both lists drop that index, which keeps them aligned and prevents a
        // repeat within a batch.
        List<WeightAble> weightAbleList = new ArrayList<>();
        weightAbleList.addAll(quotesForPick);

        List<Quote> pickedQuotes = new ArrayList<>();

        for (int i = 0; i < QUOTES_COUNT; i++) {
            int randomIndex = UtilsMessages.getRandomIndexBasedOnWeight(weightAbleList);
            pickedQuotes.add(quotesForPick.get(randomIndex));
            weightAbleList.remove(randomIndex);
            quotesForPick.remove(randomIndex);
        }

        return pickedQuotes;
    }

    private Quote getNoMessagesQuote() {
        Quote quote = new Quote();
        // The empty_quotes text is filled with the selected intention text and the device's
        // display language.
        quote.setContent(String.format(context.getString(R.string.empty_quotes), mainActivityViewModel.selectedIntentionText.get(), Locale.getDefault().getDisplayLanguage()));
        return quote;
    }
}
