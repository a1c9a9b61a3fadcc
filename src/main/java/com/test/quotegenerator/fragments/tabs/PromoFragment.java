/*
 * Shows one promoted app fetched from the config service for this application's name, and opens
 * its store link when the user taps the image or the button. Which app is shown rotates through
 * the returned list by a persisted counter that moves forward only when a link is opened.
 * onCreateView binds the layout, wires both views to showPromoApp and enqueues the request. The
 * response goes through choosePromotion, which stores promoApp and fills the views. Until then
 * promoApp is null and taps do nothing. Refresh is turned off for this tab.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentPromoBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.PromoContent;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;

public class PromoFragment extends RefreshableFragment {

    /**
     * Preference key of the rotation counter: choosePromotion reads and resets it, and
     * showPromoApp increments it.
     */
    private static final String PROMOTION_COUNTER = "PromotionCounter";

    private FragmentPromoBinding binding;

    /**
     * Public so the layout can read it through setViewModel(this); it is handed to the network
     * Callback together with the activity.
     */
    public ObservableBoolean isDataLoading = new ObservableBoolean(false);

    private PromoContent.App promoApp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_promo, container, false);
        binding = DataBindingUtil.bind(view);

        binding.setViewModel(this);

        binding.ivPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromoApp();
            }
        });

        binding.btnTryMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromoApp();
            }
        });

        // The reply arrives later, and onDataLoaded may pass null, which choosePromotion handles.
        ApiClient.getInstance().getConfigService().getPromoContent(AppConfiguration.getApplicationName()).enqueue(new Callback<PromoContent>(getActivity(), isDataLoading) {
            @Override
            public void onDataLoaded(@Nullable PromoContent response) {
                choosePromotion(response);
            }
        });

        return view;
    }

    private void choosePromotion(@Nullable PromoContent response) {
        // A null reply, a missing list or an empty list leaves promoApp unset, so both click
        // handlers stay no-ops.
        if (response == null || response.getApps() == null || response.getApps().size() == 0) {
            return;
        }

        int index = PrefManager.instance().getCounter(PROMOTION_COUNTER);
        // Wraps the counter. With 3 apps and a stored counter of 3, index becomes 0 and the stored
        // value resets, so the fourth visit shows the first app again. This also covers a list
        // that shrank since the last fetch.
        if (index >= response.getApps().size()) {
            index = 0;
            PrefManager.instance().resetCounter(PROMOTION_COUNTER);
        }

        promoApp = response.getApps().get(index);
        initPromoApp();
    }

    private void initPromoApp() {
        binding.btnTryMe.setText(promoApp.getButton());
        binding.tvPromo.setText(promoApp.getHeader());

        // Glide loads the icon into ivPromo with a cross-fade.
        Glide
                .with(getActivity())
                .load(promoApp.getIconUrl())
                .crossFade()
                .into(binding.ivPromo);
    }

    private void showPromoApp() {
        if (promoApp == null) {
            return;
        }
        // The counter is bumped before the store opens, so the next fetch shows the next app in
        // the list. Merely showing an app never moves it.
        PrefManager.instance().increaseCounter(PROMOTION_COUNTER);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(promoApp.getStoreUrl()));
        AnalyticsHelper.sendEvent("PromoTabClicked");
        startActivity(intent);
    }

    /**
     * Left empty: this tab never reloads and, unlike the other tabs, does not call
     * listener.onRefreshed().
     */
    @Override
    public void refresh(RefreshListener listener) {

    }

    /**
     * Overrides the base class default of true.
     */
    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
