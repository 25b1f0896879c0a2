/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity when tapped. onMessageReceived stores the message in a field and then calls
 * showNotification. showNotification reads that stored field rather than its map parameter, so the
 * field must be set first. It logs the message, builds a launch intent carrying a MyGame flag and
 * an EventId, and posts the notification under one fixed id.
 */
package com.bravedex.gameon.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.brilanex.skeleton.utils.GameOnLog;
import com.bravedex.gameon.R;
import com.bravedex.gameon.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.Map;

public class MessageServiceFireBase extends FirebaseMessagingService {
    private String TAG = MessageServiceFireBase.class.getSimpleName();

    RemoteMessage remoteMessage;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        this.remoteMessage = remoteMessage;
        showNotification(remoteMessage.getData());
    }

    private void showNotification(Map<String, String> data) {

        GameOnLog.logErrorWithPartition(TAG, "Remote Message " + remoteMessage.toString());
        GameOnLog.logErrorWithPartition(TAG, "Remote Message Data  " + remoteMessage.getData());
        GameOnLog.logErrorWithPartition(TAG, "Remote Message Data value   " + remoteMessage.getData().get("body"));

        Intent intent = new Intent(this, MainActivity.class);
        // These flags start MainActivity in a fresh task and clear any task it already had, so
        // tapping does not stack on an old back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The EventId extra below is added only when a "body" entry exists. All digits in the body
        // are joined together, so a body of "Game 12 at 5pm" yields "125".
        intent.putExtra("MyGame", true);

        // The event id is the digits contained in the message body
        if (remoteMessage.getData() != null && remoteMessage.getData().get("body") != null)
            intent.putExtra("EventId", remoteMessage.getData().get("body").replaceAll("[^0-9]", ""));

        // The current time in milliseconds, cast to int, serves as the request code. Each
        // notification therefore gets a distinct PendingIntent and does not reuse an earlier one's
        // extras. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivities(this, (int) Calendar.getInstance().getTimeInMillis(), new Intent[]{intent}, PendingIntent.FLAG_ONE_SHOT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The title is the raw "body" text. When the message has no body, the title is null.
        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.gameon_app_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.game_on_logo))
                .setContentTitle(remoteMessage.getData().get("body"))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(defaultSoundUri).build();


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The id is fixed, so each new notification replaces the one shown before instead of
        // adding another.
        notificationManager.notify(10001, notification);
    }
}
