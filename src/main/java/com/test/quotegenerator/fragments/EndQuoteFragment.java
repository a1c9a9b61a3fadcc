/*
 * Shows the closing card of a text sequence. It has a refresh button that forwards clicks to a
 * caller's listener and a list of random intentions the user can switch to. newInstance stores the
 * listener, the view model and the flags on the instance. onCreateView copies the flags into
 * observable fields for the layout, binds it, then requests intentions through DataManager. When
 * they arrive, a random subset fills the switch container, and tapping one hands it to the view
 * model's selectIntention.
 */
package com.test.quotegenerator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentQuoteEndBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;
import com.test.quotegenerator.widget.SwitchIntentionsVerticalView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.functions.Action1;

public class EndQuoteFragment extends Fragment {

    private View.OnClickListener onNextClickListener;
    private MainActivityViewModel mainActivityViewModel;
    private boolean showSwitchIntention;
    private boolean disableRefreshButton;
    private int intentionsCount;
    private List<Intention> pickedIntentions = new ArrayList<>();
    private FragmentQuoteEndBinding binding;

    public final ObservableField<Boolean> isSwitchIntentionEnabled = new ObservableField<>();
    public final ObservableField<Boolean> isDisableRefreshButton = new ObservableField<>();

    public static EndQuoteFragment newInstance(View.OnClickListener onNextClickListener, MainActivityViewModel mainActivityViewModel,
                                               boolean showSwitchIntention, boolean disableRefreshButton) {
        EndQuoteFragment fragment = new EndQuoteFragment();
        fragment.onNextClickListener = onNextClickListener;
        fragment.mainActivityViewModel = mainActivityViewModel;
        fragment.showSwitchIntention = showSwitchIntention;
        fragment.disableRefreshButton = disableRefreshButton;
        // Disabling refresh raises the number of intentions offered from two to four.
        fragment.intentionsCount = disableRefreshButton? 4 : 2;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quote_end, container, false);
        isSwitchIntentionEnabled.set(showSwitchIntention);
        isDisableRefreshButton.set(disableRefreshButton);
        // A disabled refresh button always shows the switch list, overriding showSwitchIntention.
        if (disableRefreshButton) {
            isSwitchIntentionEnabled.set(true);
        }
        // The binding is created before loadSwitchIntentionOptions because the subscriber writes
        // into binding.intentionsSwitchContainer.
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(this);
        loadSwitchIntentionOptions();
        AnalyticsHelper.sendOneTimeEvent("FirstTextRefreshReached");
        return view;
    }

    public void onNextClicked(View view) {
        AnalyticsHelper.sendOneTimeEvent("FirstTextRefreshClicked");
        AnalyticsHelper.sendEvent("RefreshTexts");
        if (onNextClickListener != null) {
            onNextClickListener.onClick(view);
        }
    }

    /**
     * A null list leaves the container empty. Each non-null emission rebuilds pickedIntentions and
     * creates a new SwitchIntentionsVerticalView on the same container.
     */
    private void loadSwitchIntentionOptions() {
        DataManager.requestIntentionsWithQuotes()
                .subscribe(new Action1<List<Intention>>() {
                    @Override
                    public void call(List<Intention> intentions) {
                        if (intentions != null) {
                            pickRandomIntentions(intentions);
                            new SwitchIntentionsVerticalView(binding.intentionsSwitchContainer, pickedIntentions, new IntentionSelectedListener() {
                                @Override
                                public void onSelected(Intention intention) {
                                    switchIntention(intention);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Draws intentionsCount distinct intentions by removing each pick from the list passed in, so
     * the caller's list shrinks by that many. Example: drawing two from five, the first index
     * comes from 0 to 4 and the second from 0 to 3 over what remains.
     */
    private void pickRandomIntentions(List<Intention> intentions) {
        pickedIntentions = new ArrayList<>();
        for (int i = 0; i < intentionsCount; i++) {
            int r = new Random().nextInt(intentions.size());
            pickedIntentions.add(intentions.get(r));
            intentions.remove(r);
        }
    }

    private void switchIntention(Intention intention) {
        mainActivityViewModel.selectIntention(intention);
    }
}
