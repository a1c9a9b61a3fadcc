/*
 * Loads the users of the app's area, shows them in a two-column grid, and starts a round when one
 * is tapped. The tapped user's id and the deduplicated list go into GameHelper, and the play
 * screen reads them from there. If no user description is stored yet, a text pick runs first and
 * its id is saved before the play screen opens. Otherwise the play screen opens at once.
 */
package com.test.quotegenerator.activities.stickersgame;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.adapters.users.FacebookUsersAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.List;

import rx.functions.Action1;

public class StickersGamePickUserActivity extends BaseActivity {

    /**
     * Passed to pickText only when no user description is stored.
     */
    private static final String INTRODUCE_SELF_INTENT_ID = "D1A4ED";

    /**
     * Extra key for the toolbar title. The theme chooser sets it; if it is missing, getStringExtra
     * yields null and the toolbar gets a null title.
     */
    public static final String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(getIntent().getStringExtra(TITLE));

        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        // Turned on before the request starts; the same observable flag is handed to Callback
        // together with the activity.
        viewModel.isDataLoading.set(true);

        // Asks for the users of the configured area, passing "*" as the second argument; the
        // result arrives in onDataLoaded.
        ApiClient.getInstance().getCoreApiService()
                .getUsersByCountry(AppConfiguration.getAppAreaId(), "*")
                .enqueue(new Callback<List<UserProfile>>(this, viewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(List<UserProfile> userProfiles) {
                        // A null result leaves the grid without an adapter, so no users are
                        // listed.
                        if (userProfiles != null) {
                            List<UserProfile> users = UserProfile.removeDuplicates(userProfiles);

                            FacebookUsersAdapter adapter = new FacebookUsersAdapter(users, new FacebookUsersAdapter.ItemClickListener() {
                                @Override
                                public void onItemsClicked(UserProfile item) {
                                    AnalyticsHelper.sendEvent("GameTargetUser", item.getFacebookId());

                                    // setItems shuffles users in place, and users is the same list
                                    // object given to the adapter. With ten users, the play screen
                                    // gets four: the tapped user first and three others.
                                    GameHelper.getInstance().setItems(users, item.getFacebookId());

                                    // Null means no description is stored yet; once the pick below
                                    // saves one, later taps skip straight to the play screen.
                                    if (PrefManager.instance().getUserDescription() == null) {
                                        PickHelper.with(StickersGamePickUserActivity.this)
                                                .pickText(INTRODUCE_SELF_INTENT_ID)
                                                .subscribe(new Action1<PickHelper.TextResult>() {
                                                    @Override
                                                    public void call(PickHelper.TextResult textResult) {
                                                        AnalyticsHelper.sendEvent("UserDescriptionPrototypeId", textResult.textId);

                                                        // Saved before the play screen opens, so later
                                                        // rounds skip this pick.
                                                        PrefManager.instance().setUserDescription(textResult.textId);

                                                        startActivity(new Intent(StickersGamePickUserActivity.this, StickersGamePlayActivity.class));
                                                    }
                                                });
                                    } else {
                                        startActivity(new Intent(StickersGamePickUserActivity.this, StickersGamePlayActivity.class));
                                    }
                                }
                            });
                            binding.recyclerMenuItems.setAdapter(adapter);
                        }
                    }
                });
    }
}
