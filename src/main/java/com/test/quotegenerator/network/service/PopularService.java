/*
 * Retrofit interface for popularity data: texts and images ranked for an intention, a prototype,
 * an image name, a theme or an MBTI type. Return shapes differ between endpoints (a list of
 * PopularTexts, a single PopularTexts, or a list of scored Text), so check the generic type before
 * reusing a callback.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.texts.PopularTexts;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PopularService {

    @GET("texts/{area}/intention/{intentionId}")
    Call<List<PopularTexts>> getPopularTexts(@Path("area") String area, @Path("intentionId") String intentionId);

    @GET("texts/{area}/image")
    Call<List<PopularTexts>> getPopularTextsForImage(@Path("area") String area, @Query("name") String imageName);

    /**
     * Returns one PopularTexts object, not a list like the two endpoints above.
     */
    @GET("texts/{area}/mbti/{mbti}")
    Call<PopularTexts> getMessagesByMbtiType(@Path("area") String area, @Path("mbti") String mbti);

    /**
     * Yields quote and score pairs, the input that HuggyHelper.getFilteredText walks in order.
     */
    @GET("texts/{area}/top")
    Call<List<PopularTexts.Text>> getMostPopularTexts(@Path("area") String area);

    @GET("images/{area}/intention/{intentionId}")
    Call<List<PopularImages>> getPopularImages(@Path("area") String area, @Path("intentionId") String intentionId);

    @GET("images/{area}/prototype/{prototypeId}")
    Call<List<PopularImages>> getPopularImagesForText(@Path("area") String area, @Path("prototypeId") String prototypeId);

    /**
     * Both the theme path and the limit travel as query parameters rather than path segments.
     */
    @GET("images/{area}/theme")
    Call<List<PopularImages>> getPopularImagesForTheme(@Path("area") String area, @Query("path") String path, @Query("limit") int limit);

    @GET("images/{area}/mbti/{mbti}")
    Call<List<PopularImages>> getImagesByMbtiType(@Path("area") String area, @Path("mbti") String mbti);
}
