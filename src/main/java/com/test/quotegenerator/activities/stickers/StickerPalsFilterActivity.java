/*
 * Shows the pal filter screen: switches for same country, female and male are loaded from
 * PrefManager, and each toggle is written straight back to PrefManager and reported as an
 * analytics event. The apply button only returns RESULT_OK and closes, so the values are already
 * saved before it is pressed, even if the user leaves with back instead.
 */
package com.test.quotegenerator.activities.stickers;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityStickerPalsFilterBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.widget.FilterQuestionsView;

public class StickerPalsFilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.sendEvent("UserPalOpenFilters");

        ActivityStickerPalsFilterBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sticker_pals_filter);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        new FilterQuestionsView(this, binding.containerAnswers);

        // The label puts the user's saved country into the filter_user_country format string.
        binding.tvUserCountry.setText(String.format(getString(R.string.filter_user_country), PrefManager.instance().getUserCountry()));
        // Each switch gets its saved value before its listener is attached, so this first
        // setChecked writes nothing and sends no event.
        binding.switchCountry.setChecked(PrefManager.instance().isFilterCountry());
        binding.switchCountry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.instance().setFilterCountry(isChecked);
                AnalyticsHelper.sendEvent("User", "UserPalSameCountry", String.valueOf(isChecked));
            }
        });

        binding.switchFemale.setChecked(PrefManager.instance().isFilterWoman());
        binding.switchFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.instance().setFilterWoman(isChecked);
                // Both gender switches send the same category and action and differ only by the
                // Female or Male argument, followed by the new state.
                AnalyticsHelper.sendEvent("User", "UserPalFilterGender", "Female", String.valueOf(isChecked));
            }
        });

        binding.switchMale.setChecked(PrefManager.instance().isFilterMan());
        binding.switchMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefManager.instance().setFilterMan(isChecked);
                AnalyticsHelper.sendEvent("User", "UserPalFilterGender", "Male", String.valueOf(isChecked));
            }
        });

        // The result carries no filter data, so the caller has to read the filters back from
        // PrefManager.
        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

    }
}
