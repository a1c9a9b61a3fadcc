/*
 * Searches users by a query submitted from the action-bar SearchView and shows the results in a
 * two-column grid. A new SearchActivity instance acts as the layout's view model and supplies the
 * isDataLoading flag passed to the request callback. Each search builds a new adapter whose click
 * handler shows a dialog. The dialog opens either the user's profile or that user's incoming
 * messages.
 */
package com.test.quotegenerator.activities.social;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.NotificationActivity;
import com.test.quotegenerator.activities.SearchActivity;
import com.test.quotegenerator.adapters.users.UserGridAdapter;
import com.test.quotegenerator.databinding.ActivitySearchBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.List;

/**
 * Activity for searching users
 */
public class UserSearchActivity extends BaseActivity {

	private ActivitySearchBinding binding;
	/**
	 * Created with new in onCreate, not started as an activity. It serves only as the binding's
	 * view model and as the holder of isDataLoading.
	 */
	private SearchActivity searchActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
		searchActivity = new SearchActivity();
		binding.setViewModel(searchActivity);
		// Two columns with a margin decoration of 10; fixed size is declared because the grid's
		// size does not depend on its contents.
		binding.recyclerItems.setLayoutManager(new GridLayoutManager(this, 2));
		binding.recyclerItems.addItemDecoration(new MarginDecoration(10));
		binding.recyclerItems.setHasFixedSize(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search_activity, menu);

		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				search(query);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Typing alone never starts a search.
				return false;
			}
		});
		return true;
	}

	private void search(String query) {
		// An empty query sends no request and leaves the current results in place.
		if (query.length() == 0) {
			return;
		}
		ApiClient.getInstance().getCoreApiService().searchUsers(AppConfiguration.getAppAreaId(), query).enqueue(new Callback<List<UserProfile>>(UserSearchActivity.this, searchActivity.isDataLoading) {
			@Override
			public void onDataLoaded(List<UserProfile> data) {
				if (data != null && data.size() > 0) {
					for (UserProfile item : data) {
						// Names are rewritten in place before display; for example, first name X
						// and application Y become "X : Y".
						item.setFacebookFirstName(item.getFacebookFirstName() + " : " + item.getApplicationName());
					}
					// A new adapter is built for each successful search, so it replaces the
					// previous results instead of adding to them.
					UserGridAdapter userGridAdapter = new UserGridAdapter(data, new UserGridAdapter.ItemClickListener() {
						@Override
						public void onItemsClicked(final UserProfile user) {
							new AlertDialog.Builder(UserSearchActivity.this)
									.setTitle("User action")
									.setPositiveButton("Show profile", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(UserSearchActivity.this, ProfileActivity.class);
											// Both ids are passed; ProfileActivity looks the user
											// up by device id when it is present.
											intent.putExtra(ProfileActivity.USER_ID, user.getFacebookId());
											intent.putExtra(ProfileActivity.DEVICE_ID, user.getDeviceId());
											startActivity(intent);
										}
									})
									.setNegativeButton("Check incoming messages", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent intent = new Intent(UserSearchActivity.this, NotificationActivity.class);
											// Only the Facebook id is passed to the
											// incoming-messages screen.
											intent.putExtra(NotificationActivity.USER_ID, user.getFacebookId());
											startActivity(intent);
										}
									})
									.show();
						}
					});
					binding.recyclerItems.setAdapter(userGridAdapter);
				} else {
					// A null or empty result only shows a toast; the grid keeps the results of the
					// previous search.
					Toast.makeText(UserSearchActivity.this, R.string.search_no_results, Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
