/*
 * Shows a two-column grid of user profiles from the messaging service. The request's filter map is
 * built from stored preferences plus one-shot extra filters held in AppConfiguration. onCreateView
 * sets up the grid and buttons, computes isEnabled and loads; coming back from the filter screen
 * loads again with the updated preferences. Each load installs a new adapter and a matching span
 * lookup on the shared layoutManager. Tapping a profile opens the unlock screen for that user.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickerPalsFilterActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.activities.stickers.UnlockUserProfileActivity;
import com.test.quotegenerator.adapters.users.StickerPalsAdapter;
import com.test.quotegenerator.databinding.FragmentStickerPalsBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerPalsFragment extends RefreshableFragment {

    public ObservableBoolean isDataLoading = new ObservableBoolean(false);
    /**
     * True once the user has shared more than once or answered more than three questions, for
     * example 2 shares or 4 answers; it is computed once per view creation and read by the layout.
     */
    public ObservableBoolean isEnabled = new ObservableBoolean(false);

    private FragmentStickerPalsBinding binding;
    /**
     * Kept as a field so each load can set a span lookup that reads the new adapter.
     */
    private GridLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sticker_pals, container, false);
        binding = DataBindingUtil.bind(view);

        binding.setViewModel(this);

        layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerMenuItems.setLayoutManager(layoutManager);

        // Added only once per view; loads run repeatedly and must not add it again.
        binding.recyclerMenuItems.addItemDecoration(new MarginDecoration(10));

        binding.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult reloads for any request and result code, so a cancelled filter
                // screen also triggers a reload.
                startActivityForResult(new Intent(getActivity(), StickerPalsFilterActivity.class), 101);
            }
        });

        // Switches the host to its first tab; the host must be a StickersMainActivity, or the cast
        // throws.
        binding.btnSendSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StickersMainActivity)getActivity()).selectTab(0);
            }
        });

        isEnabled.set(PrefManager.instance().getCountShared() > 1 || PrefManager.instance().getCountAnsweredQuestions() > 3);

        loadStickerPals();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadStickerPals();
    }

    private void loadStickerPals() {
        // Turns the man/woman filter flags into a value relative to the user's own gender. With
        // selected gender 0, woman only gives "opposite", man only gives "same" and neither gives
        // "both". With any other gender, woman only gives "same" and man only gives "opposite".
        String gender = "opposite";
        if (PrefManager.instance().getSelectedGender() == 0) {
            if (PrefManager.instance().isFilterWoman()) {
                gender = "opposite";
            } else {
                gender = "both";
            }
            if (PrefManager.instance().isFilterMan()) {
                gender = "same";
            }
        } else {
            if (PrefManager.instance().isFilterWoman()) {
                gender = "same";
            } else {
                gender = "both";
            }
            if (PrefManager.instance().isFilterMan()) {
                gender = "opposite";
            }
        }

        // With both flags set, the man check above would otherwise win, so both flags force
        // "both".
        if (PrefManager.instance().isFilterMan() && PrefManager.instance().isFilterWoman()) {
            gender = "both";
        }

        String country = null;
        if (PrefManager.instance().isFilterCountry()) {
            country = PrefManager.instance().getUserCountry();
        }

        Map<String, String> filterMap = new HashMap<>();

        filterMap.put("gender", gender);
        // Fixed limits sent on every request, as string values.
        filterMap.put("max", "50");
        filterMap.put("showUsersWhoDoNotParticipate", "yes");
        filterMap.put("maxHours", "48");
        // The key is added only for relationship 0; otherwise it is left out entirely rather than
        // sent as false.
        if (PrefManager.instance().getSelectedRelationship() == 0) {
            filterMap.put("ppSingle", "true");
        }

        if (country != null) {
            filterMap.put("country", country);
        }

        // Applied last, so these extras replace keys of the same name set above; for example a
        // "gender" entry here overrides the computed value. Null values are skipped.
        for (String key : AppConfiguration.getStickerPalsFilters().keySet()) {
            if (AppConfiguration.getStickerPalsFilters().get(key) != null) {
                filterMap.put(key, AppConfiguration.getStickerPalsFilters().get(key));
            }
        }

        ApiClient.getInstance().getMessagingService().getStickerPals(AppConfiguration.getDeviceId(), filterMap).enqueue(new Callback<List<UserProfile>>(getActivity(), isDataLoading) {
            @Override
            public void onDataLoaded(@Nullable List<UserProfile> userProfileList) {
                if (userProfileList == null) {
                    return;
                }
                // Cleared only after a non-null result. The extras therefore shape one successful
                // load, and a failed load keeps them for the next try.
                AppConfiguration.getStickerPalsFilters().clear();

                final StickerPalsAdapter stickerPalsAdapter = new StickerPalsAdapter(userProfileList, new StickerPalsAdapter.ItemClickListener() {
                    @Override
                    public void onItemsClicked(UserProfile userProfile) {
                        AnalyticsHelper.sendEvent("User", "UserPalSelect", userProfile.getFacebookId(), userProfile.getDeviceId());

                        Intent intent = new Intent(StickerPalsFragment.this.getActivity(), UnlockUserProfileActivity.class);
                        intent.putExtra("user_id", userProfile.getFacebookId());
                        intent.putExtra("device_id", userProfile.getDeviceId());

                        StickerPalsFragment.this.startActivity(intent);
                    }
                });

                // Type 1 items span both columns and type 0 items take one. The lookup is replaced
                // on each load because it reads this adapter.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (stickerPalsAdapter.getItemViewType(position)) {
                            case 1:
                                return 2;
                            case 0:
                                return 1;
                            default:
                                return -1;
                        }
                    }
                });

                binding.recyclerMenuItems.setAdapter(stickerPalsAdapter);
            }
        });
    }

    @Override
    public void refresh(RefreshListener listener) {
        // Reports completion at once without reloading.
        listener.onRefreshed();
    }

}
