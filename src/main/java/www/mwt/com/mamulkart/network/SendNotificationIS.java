/*
 * Sends two push messages for each handled intent through the messaging client from
 * ServiceGenerator. The first goes to the device token stored in preferences and carries the
 * intent's title and message. The second goes to an admin topic and carries a fixed title plus the
 * topicMsg extra. onHandleIntent builds both JSON payloads and hands each to a send method. That
 * method wraps the payload as a UTF-8 JSON body, authorises it with the stored key and enqueues
 * the call.
 */
package www.mwt.com.mamulkart.network;

import android.app.IntentService;
import android.content.Intent;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import www.mwt.com.mamulkart.service.ServiceLocator;

import org.json.JSONObject;

public class SendNotificationIS extends IntentService {

    ServiceLocator session;


    public SendNotificationIS() {
        super("UpdateViewCountIS");
        if(session==null) {
            session = ServiceLocator.getInstance(getApplication());
        }
        System.out.println("Issues 102 construtor");

    }

    public ResponseBody sendNotification(JSONObject map) {

        System.out.println("Issues 102 "+map.toString());

        MamulkartApi api = ServiceGenerator.createFcmService(MamulkartApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), map.toString());
        // The header value is "key=" followed by the stored key. enqueue returns at once, and
        // success or failure is only printed in the callbacks, so the returned value carries no
        // outcome.
        api.sendFcm("key="+session.getPrefs().getFcmKey(), requestBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                if (response.isSuccessful()){
                    System.out.println("Issues 102 success"+response.body());
                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                System.out.println("Issues 102 fail"+t.getMessage());
            }
        });



        return null;
    }

    public ResponseBody sendTopicNotification(JSONObject map) {

        System.out.println("Issues 10234 "+map.toString());

        MamulkartApi api = ServiceGenerator.createFcmService(MamulkartApi.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), map.toString());
        api.sendFcm("key="+session.getPrefs().getFcmKey(), requestBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                if (response.isSuccessful()){
                    System.out.println("Issues 10234 success"+response.body());
                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                System.out.println("Issues 10234 fail"+t.getMessage());
            }
        });



        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        // Any exception while reading extras or building JSON is printed and swallowed; if it
        // occurs before the topic payload is sent, that message is skipped.
        try {
            String message = intent.getStringExtra("msg");
            String title = intent.getStringExtra("title");
            String topic = intent.getStringExtra("topic");
            String topicMsg = intent.getStringExtra("topicMsg");

            JSONObject userObj = new JSONObject();
            JSONObject userData = new JSONObject();
            userData.put("title", title);
            userData.put("msg", message);
            userObj.put("data", userData);
            // The personal message is addressed to whatever token is currently saved in
            // preferences.
            userObj.put("to", session.getPrefs().getToken());
            sendNotification(userObj);
            //Topic notification
            JSONObject topicdata = new JSONObject();
            topicdata.put("title","One order placed");
            topicdata.put("msg",topicMsg);
            JSONObject topicObj = new JSONObject();
            topicObj.put("data",topicdata);
            // A "/topics/" prefix in the "to" field delivers the message to every subscriber of
            // that topic rather than to one device.
            topicObj.put("to","/topics/mkadmin");
            sendTopicNotification(topicObj);

        }catch (Exception ex){
            ex.printStackTrace();
        }




    }
}
