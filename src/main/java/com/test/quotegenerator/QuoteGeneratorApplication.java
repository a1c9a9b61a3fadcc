/*
 * Starts the app process by setting up shared singletons and then launching background requests
 * whose results are stored in AppConfiguration and PrefManager. onCreate publishes the static
 * instance first, then creates AppConfiguration and PrefManager and applies the saved language.
 * Only after that does it start analytics, local notifications and the network loads, because
 * those steps read the singletons. Each Retrofit or Rx callback stores its payload only when the
 * response succeeds, so screens see whatever has arrived by the time they read it. The locale is
 * applied both when the base context is attached and again on every configuration change.
 */
package com.test.quotegenerator;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;
import com.test.quotegenerator.model.AdvertPlacements;
import com.test.quotegenerator.model.ExperimentModel;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.Location;
import com.test.quotegenerator.model.Promotions;
import com.test.quotegenerator.model.TriggerEvent;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.LocaleManager;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.PostCardRenderer;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsLocalNotifications;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

public class QuoteGeneratorApplication extends MultiDexApplication {
    /**
     * Static so code without a Context can log through getFacebookAppEventsLogger; it stays null
     * until initAnalyticsLibraries runs inside onCreate.
     */
    private static AppEventsLogger sFacebookAppEventsLogger;
    /**
     * Assigned at the start of onCreate; getInstance returns null before that point.
     */
    private static QuoteGeneratorApplication instance;

    public static QuoteGeneratorApplication getInstance() {
        return instance;
    }

    public static AppEventsLogger getFacebookAppEventsLogger() {
        return sFacebookAppEventsLogger;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step so helpers below that reach the application through
        // getInstance already get a value.
        instance = this;

        AppConfiguration.create(getApplicationContext());
        PrefManager.createInstance(getApplicationContext());
        // Runs after both singletons exist and applies the language returned by
        // LocaleManager.getSelectedLanguage.
        Utils.setLanguage(this, LocaleManager.getSelectedLanguage(this));

        // Analytics is initialised before the network loads because several of their callbacks
        // send events.
        initAnalyticsLibraries();
        loadNotifications();
        loadConfigurationFiles();

        AnalyticsHelper.sendOneTimeEvent("FirstLaunch");
        AnalyticsHelper.sendEvent("AppLaunch");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so resources use the selected locale from the moment the
        // application attaches.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplied because a system configuration change can replace the locale set in
        // attachBaseContext.
        LocaleManager.setLocale(this);
    }

    private void initAnalyticsLibraries() {
        GhostAnalytics.create(getApplicationContext());
        sFacebookAppEventsLogger = AppEventsLogger.newLogger(this);
    }

    private void loadConfigurationFiles() {
        // The huggy questions are requested only from inside a successful country response, so the
        // two requests run one after the other; on failure nothing is stored and no questions are
        // requested.
        ApiClient.getCountryService().getLocationInformation().enqueue(new retrofit2.Callback<Location>() {
            @Override
            public void onResponse(Call<Location> call, Response<Location> response) {
                if (response.isSuccessful()) {
                    PrefManager.instance().setUserCountry(response.body().getCountry());
                    // The event carries the country and the device's system language from
                    // Resources.getSystem(), not the app's selected locale.
                    AnalyticsHelper.sendEvent("App", "Country", response.body().getCountry(),
                            Resources.getSystem().getConfiguration().locale.getLanguage());
                    DataManager.requestHuggyQuestions().subscribe(new Action1<List<HuggyQuestion>>() {
                        @Override
                        public void call(List<HuggyQuestion> huggyQuestions) {
                            AppConfiguration.addHuggyQuestions(huggyQuestions);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Location> call, Throwable t) {

            }
        });
        // Ad placements, like the promotions below, are fetched for the area returned by
        // AppConfiguration.getAppConfigArea().
        ApiClient.getInstance().getConfigService().getAdPlacements(AppConfiguration.getAppConfigArea()).enqueue(new retrofit2.Callback<AdvertPlacements>() {
            @Override
            public void onResponse(Call<AdvertPlacements> call, Response<AdvertPlacements> response) {
                if (response.isSuccessful()) {
                    AppConfiguration.setAdvertPlacements(response.body());
                }
            }

            @Override
            public void onFailure(Call<AdvertPlacements> call, Throwable t) {

            }
        });
        // Survey questions load independently of the country lookup and are added as soon as they
        // arrive.
        DataManager.requestSurveyQuestions().subscribe(new Action1<List<HuggyQuestion>>() {
            @Override
            public void call(List<HuggyQuestion> huggyQuestions) {
                AppConfiguration.addSurveyQuestions(huggyQuestions);
            }
        });
        ApiClient.getInstance().getConfigService().getTriggers().enqueue(new retrofit2.Callback<List<TriggerEvent>>() {
            @Override
            public void onResponse(Call<List<TriggerEvent>> call, Response<List<TriggerEvent>> response) {
                if (response.isSuccessful()) {
                    AppConfiguration.setTriggerEvents(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<TriggerEvent>> call, Throwable t) {

            }
        });

        ApiClient.getInstance().getConfigService().getAppPromotions(AppConfiguration.getAppConfigArea()).enqueue(new retrofit2.Callback<Promotions>() {
            @Override
            public void onResponse(Call<Promotions> call, Response<Promotions> response) {
                if (response.isSuccessful()) {
                    AppConfiguration.setPromotions(response.body());
                }
            }

            @Override
            public void onFailure(Call<Promotions> call, Throwable t) {

            }
        });


        // The experiment is fetched only on a new install that has no stored experiment id. Once
        // initAppFromVariation saves any id, later launches skip this request.
        if (PrefManager.instance().isNewInstall() && PrefManager.instance().getExperimentId() == null)
            ApiClient.getInstance().getCoreApiService().getExperiment(AppConfiguration.getAppAreaId()).enqueue(new retrofit2.Callback<ExperimentModel>() {
                @Override
                public void onResponse(Call<ExperimentModel> call, Response<ExperimentModel> response) {
                    if (response.isSuccessful()) {
                        ExperimentModel experimentModel = response.body();
                        initAppFromVariation(experimentModel.getExperimentId(), experimentModel.getVariationId());
                    }
                }

                @Override
                public void onFailure(Call<ExperimentModel> call, Throwable t) {
                    // On failure, stores the id "Error" with variation -9. Because the id is then
                    // no longer null, the condition above stops the request from being retried.
                    initAppFromVariation("Error", -9);
                }
            });
    }

    /**
     * Persists the experiment id and variation before the events are sent; the language sent is
     * again the system one.
     */
    private void initAppFromVariation(String experimentId, int variation) {
        Logger.i("Current app variation : " + variation);
        PrefManager.instance().setExperimentId(experimentId);
        PrefManager.instance().setVariationId(variation);
        AnalyticsHelper.sendEvent("ReadVariation");
        AnalyticsHelper.sendEvent("ppLanguage", Resources.getSystem().getConfiguration().locale.getLanguage());
    }

    protected void loadNotifications() {
        UtilsLocalNotifications.loadNotifications();
    }

    /**
     * The FileProvider authority is the package name plus ".fileprovider", e.g.
     * com.test.quotegenerator.fileprovider. The file name comes from PostCardRenderer, so this URI
     * points at wherever the renderer names its share file.
     */
    public Uri getShareFileUri() {
        return FileProvider.getUriForFile(instance, getInstance().getPackageName() + ".fileprovider",
                new File(getExternalFilesDir(null) + "/" + PostCardRenderer.getShareFileName()));
    }

    /**
     * Uses the same authority but a fixed file named test.gif in the app's external files
     * directory.
     */
    public Uri getShareGifUri() {
        return FileProvider.getUriForFile(instance, getInstance().getPackageName() + ".fileprovider",
                new File(getInstance().getExternalFilesDir(null) + "/test.gif"));
    }

    /**
     * Fetches quotes for the app area with the given code and keeps every quote whose polite form
     * is not "V". The filtered list replaces the bot questions in AppConfiguration.
     */
    public void updateBotQuestions() {
        ApiClient.getInstance().getCoreApiService().getQuotes(AppConfiguration.getAppAreaId(), "6A52055181").enqueue(new retrofit2.Callback<List<Quote>>() {
            @Override
            public void onResponse(Call<List<Quote>> call, Response<List<Quote>> response) {
                if (response.isSuccessful()) {
                    List<Quote> huggyBotQuestions = new ArrayList<>();
                    for (Quote quote : response.body()) {
                        // Only the exact value "V" is dropped; every other polite form is kept.
                        if (!quote.getPoliteForm().equals("V")) {
                            huggyBotQuestions.add(quote);
                        }
                    }
                    AppConfiguration.setHuggyBotQuestions(huggyBotQuestions);
                }
            }

            @Override
            public void onFailure(Call<List<Quote>> call, Throwable t) {

            }
        });
    }
}
