/*
 * Lists suggested users in a three-column grid and routes a tap by the IS_FEMALE_FLOW extra. The
 * female flow opens IncomingMessagesActivity for that user; the other flow opens ProfileActivity
 * set up to send a message. The toolbar menu adds a leaderboard entry that opens
 * LeaderBoardActivity.
 */
package com.test.quotegenerator.battlestickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.social.ProfileActivity;
import com.test.quotegenerator.adapters.users.UserGridAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.List;

public class UserListActivity extends BaseActivity {

    /**
     * Boolean extra set by GameRegistrationActivity. A missing extra reads as false, which leads
     * to the profile path.
     */
    public static final String IS_FEMALE_FLOW = "female_flow";

    public final ObservableField<Boolean> isDataLoading = new ObservableField<>(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        // The loading state bound to the layout lives in this RecyclerViewModel, not in this
        // activity's isDataLoading field.
        RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.choose_user);

        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(
                this, 3));
        binding.recyclerMenuItems.setHasFixedSize(true);

        binding.recyclerMenuItems.addItemDecoration(new MarginDecoration(10));

        // Set to true before the request starts, and the same field is handed to the callback.
        viewModel.isDataLoading.set(true);
        ApiClient.getInstance().getMessagingService().getSuggestedUsers(AppConfiguration.getDeviceId())
                .enqueue(new com.test.quotegenerator.network.Callback<List<UserProfile>>(this, viewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(List<UserProfile> gridItems) {
                        // A null list leaves the grid empty. A non-null list, even an empty one,
                        // gets a new adapter.
                        if (gridItems != null) {
                            binding.recyclerMenuItems.setAdapter(new UserGridAdapter(gridItems, new UserGridAdapter.ItemClickListener() {
                                @Override
                                public void onItemsClicked(UserProfile userProfile) {
                                    Intent intent;
                                    // The extra is read from this activity's intent at tap time,
                                    // not cached.
                                    if (getIntent().getBooleanExtra(IS_FEMALE_FLOW, false)) {
                                        intent = new Intent(UserListActivity.this, IncomingMessagesActivity.class);
                                        intent.putExtra(IncomingMessagesActivity.FACEBOOK_ID, userProfile.getFacebookId());
                                    } else {
                                        intent = new Intent(UserListActivity.this, ProfileActivity.class);
                                        // ProfileActivity receives the literal keys device_id,
                                        // user_id (holding the Facebook id) and send_message set
                                        // to true.
                                        intent.putExtra("device_id", userProfile.getDeviceId());
                                        intent.putExtra("user_id", userProfile.getFacebookId());
                                        intent.putExtra("send_message", true);
                                    }
                                    startActivity(intent);
                                }
                            }));
                        }
                    }
                });

        // The menu inflated in onCreateOptionsMenu supplies action_leaderboard. Any other item
        // returns false, so it is left unconsumed.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_leaderboard) {
                    startActivity(new Intent(UserListActivity.this, LeaderBoardActivity.class));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated battle-stickers menu show.
        getMenuInflater().inflate(R.menu.menu_battle_stickers, menu);
        return true;
    }
}
