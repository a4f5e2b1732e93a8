/*
 * The backend's calls; each answers a JSON object with a status and a message.
 */
package com.zenvetec.bbazjannkal777j.api;

import com.google.gson.JsonObject;
import com.zenvetec.bbazjannkal777j.model.Basic_SendData;
import com.zenvetec.bbazjannkal777j.model.GameResultSendData;

import network.UpdateRequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface api {
    /**
     * Login, dashboard and AI stats all post the same Basic_SendData shape; its type field names
     * the kind of request.
     */
    @POST("login.php")
    Call<JsonObject> LOGIN(@Body Basic_SendData body);

    @POST("dashboard.php")
    Call<JsonObject> Dashboard(@Body Basic_SendData body);

    /**
     * The only GET call, and the only one sent without a body or login.
     */
    @GET("payment_settings.php")
    Call<JsonObject> getPaymentSettings();

    @POST("update.php")
    Call<JsonObject> UPDATE(@Body UpdateRequestBody body);

    @POST("ai_stats.php")
    Call<JsonObject> AI_STATS(@Body Basic_SendData body);

    /**
     * Posts one bid submission; only GGameStage's bids fill its stage field.
     */
    @POST("bid.php")
    Call<JsonObject> GAMESS(@Body GameResultSendData body);
}
