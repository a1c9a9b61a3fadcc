/*
 * Shows a welcome screen and, at the same time, requests an interstitial advert, choosing a
 * different placement for the first visit than for later ones. The close button appears after five
 * seconds; the screen finishes either when the user closes it or as soon as the advert is shown.
 */
package com.test.quotegenerator.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityWelcomeScreenBinding;
import com.test.quotegenerator.model.AdvertPlacements;
import com.test.quotegenerator.utils.AdvertsHelper;
import com.test.quotegenerator.utils.PrefManager;

public class WelcomeActivity extends BaseActivity {

    private ActivityWelcomeScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_screen);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button is made visible only after 5000 ms, posted on its own message queue, so the
        // user cannot skip the screen straight away.
        binding.btnClose.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.btnClose.setVisibility(View.VISIBLE);
            }
        }, 5000);

        // The "WelcomeActivity" key picks getFirstActivityResume on a first-time action and
        // getOtherActivityResume otherwise.
        boolean isFirstTimeAction = PrefManager.instance().isFirstTimeAction("WelcomeActivity");
        AdvertPlacements.Placement advertPlacement = isFirstTimeAction
                ? AppConfiguration.getAdvertPlacements().getFirstActivityResume()
                : AppConfiguration.getAdvertPlacements().getOtherActivityResume();
        // onAdShowed finishes the activity, so once the advert appears the welcome screen is
        // removed behind it.
        AdvertsHelper.showInterstitialAdvert(this, advertPlacement, "RestartSession", new AdvertsHelper.SimpleAdListener() {
            @Override
            public void onAdShowed() {
                finish();
            }
        });
    }

}
