/*
 * Shows a two-column grid of popular images for the MBTI type named in the MBTI_PARAMETER extra.
 * onCreate formats the toolbar title with that type, then requests images for the app area and
 * type. On success it shows only the images of the first returned group; a null or empty answer
 * produces a "no data yet" toast instead.
 */
package com.test.quotegenerator.activities.mbti;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.images.ImagesAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.List;

public class ImagesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityRecyclerViewBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The type string is the one MyersBriggsActivity puts under MBTI_PARAMETER; if the extra
        // is absent, String.format writes "null" into the title.
        binding.toolbar.setTitle(String.format(getString(R.string.mbti_images_title), getIntent().getStringExtra(MyersBriggsActivity.MBTI_PARAMETER)));
        // Two columns per row; setHasFixedSize below tells the RecyclerView that its size does not
        // change with the content.
        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        ApiClient.getInstance().getPopularService()
                .getImagesByMbtiType(AppConfiguration.getAppAreaId(), getIntent().getStringExtra(MyersBriggsActivity.MBTI_PARAMETER))
                .enqueue(new Callback<List<PopularImages>>(this, viewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(List<PopularImages> data) {
                        // Only data.get(0) is used, so any further groups in the response are
                        // ignored; when nothing comes back the grid stays without an adapter and
                        // only the toast is shown.
                        if (data != null && data.size() > 0) {
                            binding.recyclerMenuItems.setAdapter(new ImagesAdapter(data.get(0).getImages(), ImagesActivity.this));
                        } else {
                            Toast.makeText(ImagesActivity.this, R.string.no_data_yet, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

}
