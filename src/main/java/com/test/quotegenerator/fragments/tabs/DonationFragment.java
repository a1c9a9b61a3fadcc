/*
 * Rating and sharing screen where the user picks one to five stars. The rating is stored through
 * PrefManager and drives the kitten image, the star icons and two bound flags. onCreateView
 * restores the image and the stars from the stored value. onStarSelected stores a new rating,
 * sends analytics, shows a thank-you that depends on the value and repaints the stars through
 * updateStarStatus. The remaining click handlers share the website URL through UtilsShare.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.QuoteGeneratorApplication;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentDonationBinding;
import com.test.quotegenerator.dialog.ThankYouRateUsDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.AppRater;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsShare;
import com.test.quotegenerator.widget.PromotionsView;

public class DonationFragment extends RefreshableFragment {

    private static final String TEST_IMAGE_URL = "http://images.example/canonical/9682_346520508802338_271896173_n.jpg";

    /**
     * True while the stored rating is below 4, for example 0 or 3. A new choice of 4 or 5 sets it
     * false, and nothing in this class sets it back to true.
     */
    public final ObservableBoolean isAppRatingAdditionalEnabled = new ObservableBoolean(PrefManager.instance().getAppRating() < 4);
    /**
     * True once a rating above 0 is stored; onStarSelected sets it true after any choice.
     */
    public final ObservableBoolean isUserAlreadyRated = new ObservableBoolean(PrefManager.instance().getAppRating() > 0);
    private FragmentDonationBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_donation, container, false);
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(this);

        // The two checks run in order. A stored 3 or 4 shows the middle image, and a 5 passes both
        // checks so the second one wins with the good image. A stored 0 to 2 keeps the layout's
        // own image.
        if (PrefManager.instance().getAppRating() > 2) {
            binding.ivRating.setImageResource(R.drawable.image_kitten_middle);
        }
        if (PrefManager.instance().getAppRating() > 4) {
            binding.ivRating.setImageResource(R.drawable.image_kitten_good);
        }

        // The PromotionsView is built on the container and no reference to it is kept here.
        new PromotionsView(binding.promotionContainer);

        updateStarStatus();

        return view;
    }

    @Override
    public void refresh(RefreshListener refreshListener) {
        refreshListener.onRefreshed();
    }

    public void onStarSelected(View view) {
        // If the view id matches none of the five stars, stars stays 0. That 0 is then still sent
        // as "0Stars" and stored.
        int stars = 0;
        int id = view.getId();

        if (id == R.id.star1) {
            // Only a one-star choice also turns off the app rate dialog.
            AppRater.disableAppRateDialog(getActivity());
            stars = 1;
            binding.ivRating.setImageResource(R.drawable.image_kitten_bad);
        }

        if (id == R.id.star2) {
            stars = 2;
            binding.ivRating.setImageResource(R.drawable.image_kitten_bad);
        }

        if (id == R.id.star3) {
            stars = 3;
            binding.ivRating.setImageResource(R.drawable.image_kitten_middle);
        }
        if (id == R.id.star4) {
            stars = 4;
            binding.ivRating.setImageResource(R.drawable.image_kitten_middle);
        }
        if (id == R.id.star5) {
            stars = 5;
            binding.ivRating.setImageResource(R.drawable.image_kitten_good);
        }

        AnalyticsHelper.sendEvent("AppRating", stars + "Stars");
        PrefManager.instance().setAppRating(stars);

        // Choosing 4 or 5 hides the extra rating option; lower choices leave the flag as it was.
        if (stars > 3) {
            isAppRatingAdditionalEnabled.set(false);
        }

        // A rating of 3 or 4 gets a toast, 5 gets the dialog, and 1 or 2 get neither.
        if (stars > 2 && stars < 5) {
            Toast.makeText(getActivity(), R.string.thank_you, Toast.LENGTH_SHORT).show();
        }

        if (stars == 5) {
            ThankYouRateUsDialog.show(getFragmentManager());
            // The rating event is logged with the value 5.0 and a parameter bundle that includes a
            // maximum rating of 5.
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_type", "json");
            parameters.putString("fb_content_id", "test");
            parameters.putInt("fb_max_rating_value", 5);
            QuoteGeneratorApplication.getFacebookAppEventsLogger().logEvent("fb_mobile_rate", 5.0, parameters);
        }

        isUserAlreadyRated.set(true);
        // updateStarStatus reads back the rating that setAppRating stored just above.
        updateStarStatus();
    }

    private void updateStarStatus() {
        // Every star is reset to grey first so that lowering the rating clears the higher stars.
        // The first N are then made orange; for a rating of 3, stars one to three are orange and
        // four and five stay grey.
        int startsCount = PrefManager.instance().getAppRating();

        binding.star1.setImageResource(R.drawable.ic_star_grey);
        binding.star2.setImageResource(R.drawable.ic_star_grey);
        binding.star3.setImageResource(R.drawable.ic_star_grey);
        binding.star4.setImageResource(R.drawable.ic_star_grey);
        binding.star5.setImageResource(R.drawable.ic_star_grey);

        if (startsCount > 0) {
            binding.star1.setImageResource(R.drawable.ic_star_orange);
        }
        if (startsCount > 1) {
            binding.star2.setImageResource(R.drawable.ic_star_orange);
        }
        if (startsCount > 2) {
            binding.star3.setImageResource(R.drawable.ic_star_orange);
        }
        if (startsCount > 3) {
            binding.star4.setImageResource(R.drawable.ic_star_orange);
        }
        if (startsCount > 4) {
            binding.star5.setImageResource(R.drawable.ic_star_orange);
        }
    }

    public void onShareFacebook(View view) {
        AnalyticsHelper.sendEvent("ShareAppOnFacebook");
        UtilsShare.shareLinkOnFacebook(getActivity(), AppConfiguration.getWebsiteUrl());
    }

    /**
     * Sends the same event name and shares the same link as onShareFacebook.
     */
    public void onInviteFacebook(View view) {
        AnalyticsHelper.sendEvent("ShareAppOnFacebook");
        UtilsShare.shareLinkOnFacebook(getActivity(), AppConfiguration.getWebsiteUrl());
    }

    public void onShareWhatsApp(View view) {
        AnalyticsHelper.sendEvent("AppShareToWhatsApp");
        // The website URL travels as the content of a new Quote. It is sent to the app with the
        // given package name together with TEST_IMAGE_URL.
        Quote quote = new Quote();
        quote.setContent(AppConfiguration.getWebsiteUrl());
        UtilsShare.shareByPackageName(getActivity(), "com.whatsapp", TEST_IMAGE_URL, quote, false, false);
    }

    public void onShareTwitter(View view) {
        AnalyticsHelper.sendEvent("AppShareToTwitter");
        Quote quote = new Quote();
        quote.setContent(AppConfiguration.getWebsiteUrl());
        UtilsShare.shareByPackageName(getActivity(), "com.twitter.android", TEST_IMAGE_URL, quote, false, false);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

}
