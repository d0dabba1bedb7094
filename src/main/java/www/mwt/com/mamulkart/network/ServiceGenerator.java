/*
 * Holds two Retrofit clients built once in the static initializer: one for the push messaging
 * endpoint and one for a functions endpoint. Each client's base URL can be overridden by a system
 * property, and both use the same Gson converter. The create methods return interface proxies
 * bound to the chosen client.
 */
package www.mwt.com.mamulkart.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import app.network.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static Retrofit fcmRetrofit;
    private static Retrofit functionsRetrofit;


    /**
     * Dates are read and written as local timestamps such as 2000-01-31T13:05:00, with no zone or
     * milliseconds.
     */
    private static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create();






    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder
                .baseUrl(System.getProperty("mamulkart.fcm.url", "https://fcm.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create(gson));

        fcmRetrofit = builder.build();

        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(System.getProperty("mamulkart.functions.url", "https://cloud-functions.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson));

        functionsRetrofit = builder2.build();
    }





    public static <S> S createFunctionsService(Class<S> serviceClass) {
        return functionsRetrofit.create(serviceClass);
    }

    public static <S> S createFcmService(Class<S> serviceClass) {
        return fcmRetrofit.create(serviceClass);
    }






}
