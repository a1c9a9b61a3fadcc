/*
 * Shows a two-column grid of female user profiles for the app's area, loaded once when the view is
 * created. The response goes through UserProfile.removeDuplicates and is handed to a
 * UserGridAdapter. The Callback also receives the view model's isDataLoading field.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.users.UserGridAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.List;

public class UsersFragment extends Fragment {

    private FragmentRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        // The view model must exist before the request below, since its isDataLoading field is
        // passed to the Callback.
        recyclerViewModel = new RecyclerViewModel();

        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(recyclerViewModel);

        // setting RecyclerView properties
        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerMenuItems.addItemDecoration(new MarginDecoration(
                10
        ));
        binding.recyclerMenuItems.setHasFixedSize(true);


        // There is no refresh or retry path here, so this request runs only when the view is
        // created.
        ApiClient.getInstance()
                .getCoreApiService()
                .getFemaleUsersByCountry(AppConfiguration.getAppAreaId(), "*")
                .enqueue(new Callback<List<UserProfile>>(getActivity(), recyclerViewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(List<UserProfile> data) {
                        // A null result leaves the grid empty; unlike the other tabs, neither the
                        // error text nor the failure flag is set.
                        if (data != null) {
                            // The adapter gets the list returned by removeDuplicates rather than
                            // the raw response.
                            List<UserProfile> profiles = UserProfile.removeDuplicates(data);

                            UserGridAdapter adapter = new UserGridAdapter(profiles, null);
                            binding.recyclerMenuItems.setAdapter(adapter);
                        }
                    }
                });

        return rootView;
    }
}
