/*
 * Receives Firebase Cloud Messaging callbacks. When a new registration token arrives, it is saved
 * to local preferences and, if a user id is stored, merged into that user's Firestore document.
 * When a message with a data payload arrives, it becomes a high-priority system notification that
 * opens the splash screen when tapped. Each received message sets a fresh random notification id
 * before showNotification runs, and showNotification reads that field when it posts.
 */
package www.mwt.com.mamulkart.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.newbiriyanicentre.app.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import www.mwt.com.mamulkart.SplashScreenActivity;
import www.mwt.com.mamulkart.service.ServiceLocator;

public class MyFirebaseInstanceService extends FirebaseMessagingService {

	/**
	 * This is the id passed to notify. onMessageReceived sets it to a value in 0..2999, so
	 * separate messages usually get separate notifications instead of replacing one another.
	 */
	public int notificationId=0;


	 private void showNotification(String title, String msg) {
		 // Tapping the notification launches the splash screen. CLEAR_TOP removes any activities
		 // sitting above an existing instance of it.
		 Intent intent = new Intent(this, SplashScreenActivity.class);
		 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
				 PendingIntent.FLAG_ONE_SHOT);

		 // The builder and the channel created below use the same id, so on Android 8 and later
		 // the notification goes to the channel this method registers.
		 String channelId = getString(R.string.default_notification_channel_id);
		 Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		 // BigTextStyle shows the whole message when the notification is expanded, and auto-cancel
		 // removes it once it is tapped.
		 NotificationCompat.Builder notificationBuilder =
				 new NotificationCompat.Builder(getApplicationContext(), channelId)
						 .setSmallIcon(R.drawable.notification_logo)
						 .setContentTitle(title)
						 .setContentText(msg)
						 .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.notification_logo))
						 .setColor(getResources().getColor(R.color.colorTheame))
						 .setAutoCancel(true)
						 .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
						 .setSound(defaultSoundUri)
						 .setPriority(NotificationCompat.PRIORITY_HIGH)
						 .setContentIntent(pendingIntent);

		 NotificationManager notificationManager =
				 (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		 // Since android Oreo notification channel is needed.
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			 // Registering a channel id that already exists does not reset that channel's
			 // importance, so this can run on every message.
			 NotificationChannel channel = new NotificationChannel(channelId,
					 "SG",
					 NotificationManager.IMPORTANCE_DEFAULT);
			 channel.enableLights(true);
			 channel.setLightColor(Color.GREEN);
			 channel.enableVibration(true);

			 notificationManager.createNotificationChannel(channel);
		 }

		 notificationManager.notify(notificationId, notificationBuilder.build());
	 }
	 @Override
	 public void onNewToken(String refreshedToken) {
		 Log.d("MyFirebaseInstanceServi", "Refreshed token: " + refreshedToken);
		System.out.println("Refreshed token: " + refreshedToken);
		 // The token is always saved locally, but Firestore is updated only when a user id is
		 // stored.
		 sendTokenToServer(refreshedToken);
	 }

	private void sendTokenToServer(String refreshedToken) {

		ServiceLocator locator  = ServiceLocator.getInstance(getApplication());
		locator.getPrefs().setToken(refreshedToken);

		String userId = locator.getPrefs().getUserId();

		// "0" is what getUserId returns when no id has been saved, and in that case nothing is
		// written to Firestore.
		if(!userId.equals("0")) {
			Map<String, Object> user = new HashMap<>();
			user.put("token", refreshedToken);

			// Merge writes only the token field and leaves every other field of the user's
			// document in place.
			locator.getFirestore().collection("USER").document(userId).set(user, SetOptions.merge());
		}
	}
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		Log.d("MyFirebaseInstanceServi", "From: " + remoteMessage.getFrom());
		// nextInt(3000) yields 0..2999. Two messages can still draw the same id, and then the
		// later notification replaces the earlier one.
		notificationId= new Random().nextInt(3000);

		// Check if remoteMessage contains a data payload.
		if (remoteMessage.getData().size() > 0) {
			Log.d("MyFirebaseInstanceServi", "Message Notification data payload: " + remoteMessage.getData());

			// Title and text come from the data keys "title" and "msg". get returns null for a key
			// the payload lacks.
			showNotification(remoteMessage.getData().get("title"),remoteMessage.getData().get("msg"));
		}

		// Check if remoteMessage contains a notification payload.
		if (remoteMessage.getNotification() != null) {
			Log.d("MyFirebaseInstanceServi", "Message Notification Body: " + remoteMessage.getNotification().getBody());
		}
	}

}
