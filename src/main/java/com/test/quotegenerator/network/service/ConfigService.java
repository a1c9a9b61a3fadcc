/*
 * Declares Retrofit GET calls for configuration JSON on a static host: per-app promotions, ad
 * placements and try-me content, bot triggers and sequence files, survey lists and trending GIF
 * ids. ApiClient binds it to its uncached client, so each call goes to the network.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.AdvertPlacements;
import com.test.quotegenerator.model.GifIdsResponse;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.PromoContent;
import com.test.quotegenerator.model.Promotions;
import com.test.quotegenerator.model.SequencesResponse;
import com.test.quotegenerator.model.SequencesResponse2;
import com.test.quotegenerator.model.TriggerEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface ConfigService {
    String BASE_URL = "http://static.backend.example/";

    /**
     * appName fills one path segment, and the three per-app files share the
     * data/appspecific/{appName}/ prefix.
     */
    @GET("data/appspecific/{appName}/appstopromote.json")
    Call<Promotions> getAppPromotions(@Path("appName") String appName);

    @GET("data/appspecific/{appName}/advertIDsAndroid.json")
    Call<AdvertPlacements> getAdPlacements(@Path("appName") String appName);

    @GET("bot/triggers.json")
    Call<List<TriggerEvent>> getTriggers();

    @GET("bot/sequences/v2/huggyMasterSequence.json")
    Call<List<SequencesResponse>> getCompiledSequences();

    @GET("bot/sequences/v2/huggyMasterSequence-2.json")
    Call<List<SequencesResponse2>> getCompiledSequences2();

    @GET("bot/sequences/surveyquestions/surveyMasterFile.json")
    Call<List<SequencesResponse>> getSurveyEndpoints();

    @GET("{path}")
    Call<HuggyQuestion> getHuggyQuestions(@Path("path") String path);

    @GET("data/common/giphycontent/trendinggifs.json")
    Call<GifIdsResponse> getTrendingGifIds();

    @GET
    Call<GifIdsResponse> getGiffsByPath(@Url String url);

    @GET("data/appspecific/{appName}/tryme.json")
    Call<PromoContent> getPromoContent(@Path("appName") String appName);
}
