/*
 * Declares Retrofit GETs for three question JSON files in one static folder: the full question
 * set, the initial question ids and the filter question ids. ApiClient binds it to the cached
 * client.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.QuestionIdsResponse;
import com.test.quotegenerator.model.texts.Questions;

import retrofit2.Call;
import retrofit2.http.GET;

public interface QuestionsService {
    String BASE_URL = "http://static.backend.example/data/questions/";

    @GET("questions.json")
    Call<Questions> getQuestions();

    @GET("initialQuestionIds.json")
    Call<QuestionIdsResponse> getInitialQuestionsIds();

    @GET("filterquestions.json")
    Call<QuestionIdsResponse> getFilterQuestions();
}
