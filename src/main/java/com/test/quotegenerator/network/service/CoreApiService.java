/*
 * Retrofit interface for the main backend: experiments, intentions, texts, user profiles and
 * quizzes, nearly all scoped by an area path segment. Each method returns an unstarted Call that
 * the caller executes or enqueues.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.ExperimentModel;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.texts.QuizContent;
import com.test.quotegenerator.model.texts.Quote;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CoreApiService {

    /**
     * Path values are URL-encoded, so an area or id holding "/" becomes %2F and stays one segment.
     */
    @GET("experiment/{area}")
    Call<ExperimentModel> getExperiment(@Path("area") String area);

    @GET("intentions/{area}")
    Call<List<Intention>> getIntentions(@Path("area") String area);

    /**
     * This and the three text endpoints below all decode into a list of Quote, so even a lookup
     * that yields a single text arrives as a list.
     */
    @GET("texts/{area}/intention/{intentionId}")
    Call<List<Quote>> getQuotes(@Path("area") String area, @Path("intentionId") String intentionId);

    /**
     * All prototype ids go in the single "ids" query value, which the caller builds.
     */
    @GET("texts/{area}/prototypes")
    Call<List<Quote>> getQuotesFromPrototypes(@Path("area") String area, @Query("ids") String prototypeIds);

    @GET("texts/{area}/realizations/{prototypeId}")
    Call<List<Quote>> getQuotesFromRealizations(@Path("area") String area, @Path("prototypeId") String prototypeId);

    @GET("texts/{area}/prototype/{prototypeId}")
    Call<List<Quote>> getTextByPrototypeId(@Path("area") String area, @Path("prototypeId") String prototypeId);

    /**
     * Looks a user up by the facebookId value, the same getFacebookId that HuggyHelper uses to
     * skip users already shown.
     */
    @GET("users/{area}/byid/{facebookId}")
    Call<UserProfile> getUserById(@Path("area") String area, @Path("facebookId") String facebookId);

    @GET("users/{area}/bydevice/{deviceId}")
    Call<UserProfile> getUserByDeviceId(@Path("area") String area, @Path("deviceId") String deviceId);

    @GET("users/{area}/search")
    Call<List<UserProfile>> searchUsers(@Path("area") String area, @Query("q") String query);

    @GET("users/{area}/bycountry/{country}")
    Call<List<UserProfile>> getUsersByCountry(@Path("area") String area, @Path("country") String country);

    /**
     * The gender filter is fixed inside the relative URL, and Retrofit keeps it alongside the
     * filled path values.
     */
    @GET("users/{area}/bycountry/{country}?gender=female")
    Call<List<UserProfile>> getFemaleUsersByCountry(@Path("area") String area, @Path("country") String country);

    /**
     * Values are matched to placeholders by name, so the parameter order does not matter.
     */
    @GET("users/{area}/bymbti/{mbti}/bycountry/{country}")
    Call<List<UserProfile>> getUsersByMBTIAndCountry(@Path("area") String area, @Path("mbti") String mbti, @Path("country") String country);

    /**
     * The parameter is named quizArea but fills the {area} placeholder.
     */
    @GET("quizzes/{area}")
    Call<List<Intention>> getQuizList(@Path("area") String quizArea);

    @GET("quizzes/{area}/{intentionId}")
    Call<List<QuizContent>> getQuizQuestions(@Path("area") String area, @Path("intentionId") String intentionId);
}
