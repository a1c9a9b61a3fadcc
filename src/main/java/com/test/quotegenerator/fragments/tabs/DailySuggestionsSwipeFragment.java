/*
 * Shows daily suggestions as a stack of swipeable cards and reports each swipe as a like or
 * dislike analytics event. onCreateView binds the layout to this fragment, registers it as the
 * card view's fling listener, and starts an asynchronous request whose result is appended to the
 * adapter. removeFirstObjectInAdapter saves the top card in removedItem, and the left and right
 * exit callbacks read that field, so they depend on the removal having run first for the same
 * card. Refresh is disabled and completes at once.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.DailySuggestionCardsAdapter;
import com.test.quotegenerator.databinding.FragmentDailySugestionsSwipeBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;

import java.util.List;
import java.util.Random;

public class DailySuggestionsSwipeFragment extends RefreshableFragment implements SwipeFlingAdapterView.onFlingListener {

    private DailySuggestionCardsAdapter cardsAdapter;
    private DailySuggestion removedItem;
    /**
     * Updated after every removal to whether the adapter has no cards left; public so the bound
     * layout can read it.
     */
    public ObservableBoolean isEmpty = new ObservableBoolean(false);
    /**
     * Passed to the request Callback together with the activity; public so the bound layout can
     * read it.
     */
    public ObservableBoolean isDataLoading = new ObservableBoolean(false);
    private FragmentDailySugestionsSwipeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_daily_sugestions_swipe, container, false);
        binding = DataBindingUtil.bind(rootView);
        // The layout binds to this fragment itself, which is why the two ObservableBoolean fields
        // are public.
        binding.setViewModel(this);
        cardsAdapter = new DailySuggestionCardsAdapter(getActivity(), binding.swipeFlindAdapterView);
        binding.swipeFlindAdapterView.setFlingListener(this);
        binding.swipeFlindAdapterView.setAdapter(cardsAdapter);
        // Posted so the stack refreshes on a later UI pass, after the adapter is attached.
        binding.swipeFlindAdapterView.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeFlindAdapterView.requestLayout();
            }
        });
        // The second argument is a random value from 0 to 9 inclusive, so repeated openings can
        // send different values; the request runs asynchronously and this method returns before it
        // completes.
        ApiClient.getInstance().getSuggestionsService().getDailySuggestionsWithVersion(AppConfiguration.getDeviceId(), new Random().nextInt(10)).enqueue(new Callback<List<DailySuggestion>>(getActivity(), isDataLoading) {
            @Override
            public void onDataLoaded(List<DailySuggestion> content) {
                // The response can arrive after the fragment has been detached, when getActivity
                // is null; the cards are then dropped.
                if (DailySuggestionsSwipeFragment.this.getActivity() == null) {
                    return;
                }
                // A null result leaves the stack unchanged and isEmpty keeps its last value.
                if (content != null) {
                    cardsAdapter.addCards(content);
                }
            }
        });
        return rootView;
    }

    @Override
    public void refresh(RefreshListener refreshListener) {
        refreshListener.onRefreshed();
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // The top card is saved before it is removed so that the exit callback that follows can
        // report its text id and image name.
        removedItem = cardsAdapter.getItem(0);
        cardsAdapter.removeItemAtTop(0);
        isEmpty.set(cardsAdapter.isEmpty());
    }

    @Override
    public void onLeftCardExit(Object o) {
        // A left exit hides the like overlay at once and fades the dislike overlay out over 500
        // ms.
        binding.like.setAlpha(0.0f);
        binding.dislike.animate().alpha(0.0f).setDuration(500L).start();
        AnalyticsHelper.sendEvent("App", "SwipeCardDislike", removedItem.getTextId(), removedItem.getImageName());
    }

    @Override
    public void onRightCardExit(Object o) {
        binding.dislike.setAlpha(0.0f);
        // A right exit is the mirror case, with a shorter 170 ms fade on the like overlay.
        binding.like.animate().alpha(0.0f).setDuration(170L).start();
        AnalyticsHelper.sendEvent("App", "SwipeCardLike", removedItem.getTextId(), removedItem.getImageName());
    }

    /**
     * Left empty: no further cards are requested when the stack runs low, so only the request in
     * onCreateView fills it.
     */
    @Override
    public void onAdapterAboutToEmpty(int i) {

    }

    @Override
    public void onScroll(float v) {

    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
