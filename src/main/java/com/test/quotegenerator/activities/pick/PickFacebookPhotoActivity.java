/*
 * Sets up the shared recycler layout, with the title from the intent and a two-column grid, then
 * asks for a Facebook login through a dialog. After a successful login it sends an asynchronous
 * Graph API GET for the current user's uploaded photos and writes the response to the log. If
 * login fails, nothing more happens.
 */
package com.test.quotegenerator.activities.pick;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.dialog.LoginFacebookDialog;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

public class PickFacebookPhotoActivity extends BaseActivity {
    /**
     * Intent extra key for the toolbar title; it is public static and not final.
     */
    public static String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setTitle(getIntent().getStringExtra(TITLE));
        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        // The listener receives the login outcome; false skips the Graph request.
        LoginFacebookDialog.loginWithFacebook(getSupportFragmentManager(), new LoginFacebookDialog.AuthListener() {
            @Override
            public void onAuth(boolean isAuthenticated) {
                if (isAuthenticated) {
                    // The request uses whichever token is current after login and passes null
                    // parameters, so no extra query fields are sent. executeAsync returns at once,
                    // and onCompleted runs once the response arrives.
                    new GraphRequest(
                            AccessToken.getCurrentAccessToken(),
                            "/me/photos/uploaded",
                            null,
                            HttpMethod.GET,
                            new GraphRequest.Callback() {
                                @Override
                                public void onCompleted(GraphResponse response) {
                                    Logger.e("test : " + response.toString());
                                }
                            }
                    ).executeAsync();
                }
            }
        });
    }

}
