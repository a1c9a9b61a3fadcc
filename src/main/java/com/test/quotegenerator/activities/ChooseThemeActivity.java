/*
 * Shows the available themes in a two-column grid and returns the chosen one to the caller. The
 * activity binds itself as the layout's view model, so the Callback can toggle isDataLoading while
 * the request runs. Each returned theme becomes a MoodMenuItem. Tapping an item puts its theme
 * under THEME_RESULT, sets RESULT_OK and closes the screen.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.databinding.ActivityChooseThemeBinding;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.widget.InnerMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseThemeActivity extends BaseActivity {
    public static final String THEME_RESULT = "theme_result";
    public static final int REQUEST_CODE = 101;
    /**
     * Given to the Callback during the theme request; the layout observes it through the bound
     * view model.
     */
    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChooseThemeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_theme);
        binding.setViewModel(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(this));

        ApiClient.getInstance().getStaticApiService().getThemes().enqueue(new Callback<ThemeResponse>(this, isDataLoading) {
            @Override
            public void onDataLoaded(ThemeResponse data) {
                // Null data sets no adapter, so the grid stays empty.
                if (data != null) {
                    List<MoodMenuItem> itemList = new ArrayList<>();
                    for (ThemeResponse.Theme theme : data.getThemes()) {
                        itemList.add(new MoodMenuItem(theme));
                    }
                    MoodMenuAdapter adapter = new MoodMenuAdapter(itemList, new MoodMenuItemViewModel.ItemSelectedListener() {
                        @Override
                        public void onItemSelected(MoodMenuItem item) {
                            Intent intent = new Intent();
                            intent.putExtra(THEME_RESULT, item.getTheme());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                    binding.recyclerMenuItems.setAdapter(adapter);

                }
            }
        });
    }

}
