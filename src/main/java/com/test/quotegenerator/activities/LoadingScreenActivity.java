/*
 * Shows a loading layout while an interstitial advert for the other-activity-resume placement is
 * requested under the "LoadingScreen" name. The activity finishes when the advert reports either
 * shown or error, so the screen stays up only until one of those callbacks arrives.
 */
package com.test.quotegenerator.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityLoadingScreenBinding;
import com.test.quotegenerator.utils.AdvertsHelper;

public class LoadingScreenActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoadingScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_loading_screen);
        AdvertsHelper.showInterstitialAdvert(this,
                AppConfiguration.getAdvertPlacements().getOtherActivityResume(),
                "LoadingScreen",
                new AdvertsHelper.SimpleAdListener() {
                    @Override
                    public void onAdShowed() {
                        finish();
                    }

                    @Override
                    public void onAdError() {
                        finish();
                    }
                });
    }
}
