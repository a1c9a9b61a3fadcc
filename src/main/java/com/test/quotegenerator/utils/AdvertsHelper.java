package com.test.quotegenerator.utils;

import android.app.Activity;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.AdvertPlacements;

//TODO: Place your ads provider implementation here
public class AdvertsHelper {

    public static final String ADMOB = "AdMob";
    public static final String FACEBOOK = "Facebook";

    /**
     * On error, tries the placement's fallback, then that one's fallback, one at a time. The
     * caller's listener gets onAdError only after a placement with no fallback fails.
     */
    public static void showInterstitialAdvert(final Activity activity, final AdvertPlacements.Placement placement, final String analyticsEvent,
                                              final SimpleAdListener simpleAdListener) {
        //don't call advert if no placement configured
        if (placement == null)
            return;

        //show only if adverts display is enabled
        if (AppConfiguration.isDisplayAdMob()) {
            // Ads are switched off before the request. Only the fallback path below switches them
            // back on before retrying.
            AppConfiguration.setAdEnabled(false); //don't show more than 1 advert

            AnalyticsHelper.sendEvent("App", "AdRequested",
                    analyticsEvent, placement.getProvider());

            // An exception while starting the request is only logged, and no listener callback
            // follows.
            try {

                // Wraps the caller's listener, which may be null, so errors reach the fallback
                // logic first.
                SimpleAdListener simpleAdListenerWrapper = new SimpleAdListener() {
                    @Override
                    public void onAdShowed() {
                        if (simpleAdListener != null) {
                            simpleAdListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdError() {
                        if (placement.getFallback() != null) {
                            AnalyticsHelper.sendEvent("FallbackPlacementCalled");
                            AppConfiguration.setAdEnabled(true); //enable ads again

                            //repeat show operation with the fallback placement
                            showInterstitialAdvert(activity, placement.getFallback(), analyticsEvent, simpleAdListener);
                        } else {
                            if (simpleAdListener != null) {
                                simpleAdListener.onAdError();
                            }
                        }
                    }
                };

                // Any provider other than exactly "AdMob" goes to the Facebook path.
                if (placement.getProvider().equals(ADMOB)) {
                    // Show ad with AdMob provider
                    showAdmobAdvert(activity, placement.getID(), simpleAdListenerWrapper);
                } else {
                    // Show ad with Facebook provider
                    showFacebookAdvert(activity, placement.getID(), simpleAdListenerWrapper);
                }
            } catch (Exception ex) {
                Logger. e(ex.toString());
            }
        }
    }

    public static void showFacebookAdvert(final Activity activity, final String ID, final SimpleAdListener simpleAdListener) {
        //TODO: Show Facebook Advert
    }

    public static void showAdmobAdvert(final Activity activity, final String ID, final SimpleAdListener simpleAdListener) {
        //TODO: Show Admob Advert
    }

    //simple callback for advert results
    public static abstract class SimpleAdListener {
        public abstract void onAdShowed();

        /**
         * No-op by default, so a listener need only implement onAdShowed.
         */
        public void onAdError() {
        }
    }
}
