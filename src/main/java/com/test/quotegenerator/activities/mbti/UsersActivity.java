/*
 * Shows a two-column grid of users whose profile matches the MBTI type passed in the intent and
 * the user's stored country. The type string fills the toolbar title format and goes to the core
 * API together with the app area id and the country. The loading flag is raised before the request
 * and handed, along with the activity, to the Callback. On success each profile becomes a grid
 * tile, and tapping one opens the unlock-profile screen with that user's Facebook id and device
 * id. A null result shows a long toast instead.
 */
package com.test.quotegenerator.activities.mbti;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.stickers.UnlockUserProfileActivity;
import com.test.quotegenerator.adapters.users.FacebookUsersAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.List;

public class UsersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        final RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setTitle(String.format(getString(R.string.mbti_people_title), getIntent().getStringExtra(MyersBriggsActivity.MBTI_PARAMETER)));
        // Fixed size tells RecyclerView that content changes never resize the list itself, so it
        // can skip a full relayout.
        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        // Raised before enqueue so the layout shows loading during the request; the Callback
        // receives the same ObservableBoolean.
        viewModel.isDataLoading.set(true);

        ApiClient.getInstance().getCoreApiService().getUsersByMBTIAndCountry(AppConfiguration.getAppAreaId(), getIntent().getStringExtra(MyersBriggsActivity.MBTI_PARAMETER), PrefManager.instance().getUserCountry())
                .enqueue(new Callback<List<UserProfile>>(this, viewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(List<UserProfile> data) {
                        // Only null triggers the toast. An empty list still gets an adapter and
                        // shows an empty grid.
                        if (data != null) {
                            FacebookUsersAdapter adapter = new FacebookUsersAdapter(data, new FacebookUsersAdapter.ItemClickListener() {
                                @Override
                                public void onItemsClicked(UserProfile userProfile) {
                                    // Each tap starts a new unlock screen keyed by the tapped
                                    // profile's ids; this activity stays on the back stack.
                                    final Intent intent = new Intent(UsersActivity.this, UnlockUserProfileActivity.class);
                                    intent.putExtra(UnlockUserProfileActivity.USER_ID, userProfile.getFacebookId());
                                    intent.putExtra(UnlockUserProfileActivity.DEVICE_ID, userProfile.getDeviceId());
                                    startActivity(intent);
                                }
                            });
                            binding.recyclerMenuItems.setAdapter(adapter);
                        } else {
                            Toast.makeText(UsersActivity.this, R.string.no_data_yet, Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }
}
