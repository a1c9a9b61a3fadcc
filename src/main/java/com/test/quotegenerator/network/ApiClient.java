/*
 * Builds one shared set of Retrofit service proxies, handed out through getInstance and thrown
 * away with clearData. The constructor makes two OkHttpClients with createHttpClient, one backed
 * by a disk cache and one without. It then binds each service interface to one of them through
 * createRestAdapterForEndPoint, using a Gson converter. Every request on either client passes the
 * header, retry and logging interceptors in that order, and network responses get their
 * Cache-Control header rewritten before the cache sees them. getCountryService stands apart and
 * uses Retrofit's default client.
 */
package com.test.quotegenerator.network;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.network.service.AnalyticsService;
import com.test.quotegenerator.network.service.BotService;
import com.test.quotegenerator.network.service.ConfigService;
import com.test.quotegenerator.network.service.CoreApiService;
import com.test.quotegenerator.network.service.CountryService;
import com.test.quotegenerator.network.service.FreeSoundService;
import com.test.quotegenerator.network.service.GiffyService;
import com.test.quotegenerator.network.service.MessagingService;
import com.test.quotegenerator.network.service.PictureService;
import com.test.quotegenerator.network.service.PopularService;
import com.test.quotegenerator.network.service.QuestionsService;
import com.test.quotegenerator.network.service.SearchService;
import com.test.quotegenerator.network.service.StaticApiService;
import com.test.quotegenerator.network.service.SuggestionsService;
import com.test.quotegenerator.network.service.TranslationService;
import com.test.quotegenerator.network.service.VotingService;
import com.test.quotegenerator.utils.Logger;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Rest Api with OkHttp3 Cache
 */
public class ApiClient {

    /**
     * Both timeouts apply to each attempt, so a call that goes through the retry loop can take
     * well over 12 seconds in total.
     */
    private static int CONNECT_TIMEOUT_MILLIS = 12000;
    private static int READ_TIMEOUT_MILLIS = 12000;
    /**
     * Counts extra attempts after the first one, so a request that keeps failing is sent four
     * times in all.
     */
    private static int RETRY_COUNT = 3;

    /**
     * This is the cached client, and clearData reaches the disk cache through this field.
     */
    private final OkHttpClient client;
    private final CoreApiService coreApiService;
    private final StaticApiService staticApiService;
    private final PictureService pictureService;
    private final PopularService popularWebService;
    private final QuestionsService questionsService;
    private final MessagingService messagingService;
    private final TranslationService translationService;
    private final SearchService searchService;
    private final BotService botService;
    /**
     * getInstance creates it lazily and clearData sets it back to null; every service field below
     * belongs to this one instance.
     */
    private static ApiClient instance;
    /**
     * These three are public fields with no getters, so callers read them directly.
     */
    public final FreeSoundService freeSoundService;
    public final GiffyService giffyService;
    public final VotingService votingService;
    private final SuggestionsService suggestionsService;
    private final ConfigService configService;
    private final AnalyticsService analyticsService;

    /**
     * Builds the client on the first call and returns that same object until clearData runs.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Empties the cached client's disk cache, then drops the instance so the next getInstance
     * builds fresh clients. Those fresh clients also pick up the current default locale for
     * Accept-Language. An IOException from eviction is only logged, and the instance is dropped
     * anyway.
     */
    public static void clearData() {
        if (instance != null) {
            try {
                instance.client.cache().evictAll();
            } catch (IOException e) {
                Logger.e(e.toString());
            }
        }
        instance = null;
    }

    /**
     * Services for core, picture, static, popular, questions, translation, search, bot and sound
     * data share the cached client. Messaging, suggestions, config, GiffyService, voting and
     * analytics go through tempClient, which has no cache, so their replies are never stored on
     * disk.
     */
    private ApiClient() {
        client = createHttpClient(true);
        OkHttpClient tempClient = createHttpClient(false);
        coreApiService = createRestAdapterForEndPoint(client, "http://api.backend.example/")
                .create(CoreApiService.class);

        pictureService = createRestAdapterForEndPoint(client, "http://content.backend.example/container/files/")
                .create(PictureService.class);

        // Each BASE_URL is read from its interface. StaticApiService and MessagingService build
        // theirs from AppConfiguration when the interface is first initialized, so those values
        // must be ready before this constructor runs.
        staticApiService = createRestAdapterForEndPoint(client, StaticApiService.BASE_URL)
                .create(StaticApiService.class);

        popularWebService = createRestAdapterForEndPoint(client, "http://api.backend.example/popular/")
                .create(PopularService.class);

        questionsService = createRestAdapterForEndPoint(client, QuestionsService.BASE_URL)
                .create(QuestionsService.class);

        translationService = createRestAdapterForEndPoint(client, TranslationService.BASE_URL)
                .create(TranslationService.class);

        searchService = createRestAdapterForEndPoint(client, SearchService.BASE_URL)
                .create(SearchService.class);

        botService = createRestAdapterForEndPoint(client, "http://api.backend.example/bot/stickers/")
                .create(BotService.class);

        freeSoundService = createRestAdapterForEndPoint(client, FreeSoundService.BASE_URL)
                .create(FreeSoundService.class);

        messagingService = createRestAdapterForEndPoint(tempClient, MessagingService.BASE_URL)
                .create(MessagingService.class);

        suggestionsService = createRestAdapterForEndPoint(tempClient, SuggestionsService.BASE_URL)
                .create(SuggestionsService.class);

        configService = createRestAdapterForEndPoint(tempClient, ConfigService.BASE_URL)
                .create(ConfigService.class);

        giffyService = createRestAdapterForEndPoint(tempClient, GiffyService.BASE_URL)
                .create(GiffyService.class);

        votingService = createRestAdapterForEndPoint(tempClient, VotingService.BASE_URL)
                .create(VotingService.class);

        analyticsService = createRestAdapterForEndPoint(tempClient, AnalyticsService.BASE_URL)
                .create(AnalyticsService.class);
    }

    /**
     * Gives each base URL its own Retrofit over the given client. Retrofit rejects a base URL
     * whose path does not end in a slash, which is why every endpoint used here ends with one.
     */
    private Retrofit createRestAdapterForEndPoint(OkHttpClient client, String endPoint) {
        return new Retrofit.Builder()
                .baseUrl(endPoint)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public BotService getBotService() {
        return botService;
    }

    public SuggestionsService getSuggestionsService() {
        return suggestionsService;
    }

    public CoreApiService getCoreApiService() {
        return coreApiService;
    }

    public PictureService getPictureService() {
        return pictureService;
    }

    public StaticApiService getStaticApiService() {
        return staticApiService;
    }

    public PopularService getPopularService() {
        return popularWebService;
    }

    public QuestionsService getQuestionsService() {
        return questionsService;
    }

    public MessagingService getMessagingService() {
        return messagingService;
    }

    public TranslationService getTranslationService() {
        return translationService;
    }

    public SearchService getSearchService() {
        return searchService;
    }

    public AnalyticsService getAnalyticsService() {
        return analyticsService;
    }

    /**
     * Builds a new Retrofit on every call with Retrofit's default client and its own fixed base
     * URL. Requests made through it get none of the headers, retries, timeouts, logging or cache
     * set up in createHttpClient, and it needs no getInstance.
     */
    public static CountryService getCountryService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ip-api.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(CountryService.class);
    }

    /**
     * withCache only decides whether a Cache is attached; timeouts, headers, retries and logging
     * are the same for both clients.
     */
    private OkHttpClient createHttpClient(boolean withCache) {
        Locale l = Locale.getDefault();
        // Joins the language code to its upper-case form, e.g. a default language of "de" gives
        // "de-DE"; the value is fixed once the client is built.
        String acceptLanguage = l.getLanguage() + "-" + l.getLanguage().toUpperCase();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, and since this interceptor is added
        // after the retry loop, it logs every attempt separately.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Application interceptors run in the order they are added: headers first, so every retry
        // resends the headed request, then retries, then logging. The cache size 10485760 bytes is
        // 10 MiB.
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .cache(withCache ? new Cache(AppConfiguration.getHttpCacheDirectory(), 10485760L) : null)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Every request gets the same three headers, GET requests included.
                        Request request = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Accept", "application/json")
                                .addHeader("Accept-Language", acceptLanguage)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request = chain.request();

                        // An exception thrown by proceed, such as a timeout, is not caught here,
                        // so only responses that arrive with a status outside 200 to 299 are
                        // retried.
                        Response response = chain.proceed(request);

                        // Repeat unsuccessful requests up to RETRY_COUNT more times
                        int tryCount = 0;
                        while (!response.isSuccessful() && tryCount < RETRY_COUNT) {
                            tryCount++;
                            // Releases the failed attempt's body and connection before the request
                            // is sent again.
                            response.close();
                            response = chain.proceed(request);
                        }
                        // After the last retry the failing response itself is returned, so callers
                        // still see its error code.
                        return response;
                    }
                })
                .addInterceptor(logging)
                .addNetworkInterceptor(new Interceptor() {
                    // As a network interceptor this runs only on responses fetched from the
                    // network, and the cache stores the rewritten header. Responses served from
                    // the cache never pass through here.
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request = chain.request();

                        Response response = chain.proceed(request);

                        // Override server caching so responses are kept for a day
                        return response.newBuilder()
                                .header("Cache-Control", "max-age=86400, only-if-cached, max-stale=0")
                                .build();
                    }
                })
                .build();
    }
}
