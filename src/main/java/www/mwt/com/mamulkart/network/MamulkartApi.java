/*
 * Declares the Retrofit endpoints: one posts a JSON body and parses a CreateOrderResponse, the
 * other posts a push message with a caller-supplied Authorization header and discards the response
 * body.
 */
package www.mwt.com.mamulkart.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import www.mwt.com.mamulkart.model.CreateOrderResponse;

public interface MamulkartApi {

    @Headers("Content-Type: application/json")
    @POST("app/api/createOrders")
    Call<CreateOrderResponse> createOrders(@Body RequestBody requestBody);


    @Headers("Content-Type: application/json")
    @POST("fcm/send")
    Call<Void> sendFcm(@Header("Authorization") String key,@Body RequestBody requestBody);

}
