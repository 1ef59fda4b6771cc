/*
 * Receives Firebase Cloud Messaging messages and token refreshes for the app. When a message
 * carries a notification payload, its fields are logged at debug level. The title, the body and
 * the data payload's "id" are then re-sent as an app broadcast with action "com.main.notification"
 * for a receiver registered elsewhere. A new token is saved under the preference key "push_id" and
 * reported to the server through pushUpdate. sendPushUpdateApi is static and reads only
 * preferences, so other code can resend the saved id without the service.
 */
package com.belvalin.pointapp.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belvalin.pointapp.R;
import com.belvalin.pointapp.activity.MainActivity;
import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.preference.PointPreferenceUtils;
import com.belvalin.pointapp.request.ApiFactory;
import com.belvalin.pointapp.request.ApiResponse;
import com.belvalin.pointapp.request.subscriber.BaseSubscriberCallBack;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PointMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        // Data-only messages have no notification part and produce no broadcast.
        if (notification != null) {
            // The log lines only record what arrived; none of them changes what is broadcast.
            Log.d("onMessageReceived","getTitle: "+notification.getTitle());
            Log.d("onMessageReceived","getTitleLocalizationKey: "+notification.getTitleLocalizationKey());
            Log.d("onMessageReceived","getTitleLocalizationArgs: "+notification.getTitleLocalizationArgs());

            Log.d("onMessageReceived","getBody: "+notification.getBody());
            Log.d("onMessageReceived","getBodyLocalizationKey: "+notification.getBodyLocalizationKey());
            Log.d("onMessageReceived","getBodyLocalizationArgs: "+notification.getBodyLocalizationArgs());
            Log.d("onMessageReceived","getImageUrl: "+notification.getImageUrl());
            Log.d("onMessageReceived","getChannelId: "+notification.getChannelId());
            Log.d("onMessageReceived","getClickAction: "+notification.getClickAction());

            Log.d("onMessageReceived","getColor: "+notification.getColor());
            Log.d("onMessageReceived","getIcon: "+notification.getIcon());
            Log.d("onMessageReceived","getSound: "+notification.getSound());
            Log.d("onMessageReceived","getTag: "+notification.getTag());
            Log.d("onMessageReceived","getLink: "+notification.getLink());

            Map<String, String> data = remoteMessage.getData();
            // Map.get gives null when the data payload has no "id" key, and that null is passed on
            // as the extra.
            sendNotificationBroadcast(notification.getTitle(), notification.getBody(), data.get("id"));
        }

    }
    /**
     * Receivers match on the action string and read the extras by the keys "title", "body" and
     * "id", so those strings must stay in step with the receiving side.
     */
    private void sendNotificationBroadcast(String title, String body, String messageId) {
        Intent intent = new Intent();
        intent.setAction("com.main.notification");
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("id", messageId);
        // Sent through the application context as a normal broadcast to any receiver registered
        // for this action.
        this.getApplication().sendBroadcast(intent);
    }
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("onMessageReceived","Refreshed token");
        // Must be saved before sendPushUpdateApi runs, because that method reads the id from
        // preferences and not from this argument.
        PointPreference.save("push_id", s);

        sendPushUpdateApi();
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(getString(R.string.fcm_message))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Static, so it holds no reference to the service that started the request.
     */
    private static class PushUpdateSubscriber extends BaseSubscriberCallBack<ApiResponse> {
        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
        }

        @Override
        public void onResponse(ApiResponse res) {

        }

    }
    /**
     * Sends the saved push id for the member of the saved token; with no saved id nothing is sent.
     */
    public static void sendPushUpdateApi() {
        // An unsaved id reads as "" from PointPreference, so this also stops the call before any
        // token has arrived.
        if (TextUtils.isEmpty(PointPreferenceUtils.getPushId())) return;
        // dataApi() builds a fresh client, so the member number and token added to this request
        // are the ones saved right now. The request runs on the IO scheduler and the result is
        // delivered on the main thread.
        ApiFactory.dataApi()
                .pushUpdate(PointPreferenceUtils.getPushId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushUpdateSubscriber());
    }
}
