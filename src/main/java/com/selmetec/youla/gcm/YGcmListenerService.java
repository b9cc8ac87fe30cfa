/*
 * Receives GCM pushes, wraps each non-null bundle in a YPush and, unless it is ignored, acts on it
 * only when the app is in the foreground or the type is 1, 9, 10 or 11. Chat pushes mark messages
 * read and load the chat, and product pushes load the product; in both cases the listeners post
 * the notification. Tab and action pushes post at once. Afterwards product counters are updated
 * and the launcher badge is set to the counter total. Notification ids come from one static
 * counter, and each chat keeps one id through notificationIds.
 */
package com.selmetec.youla.gcm;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.info.InfoActivity;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.activities.main.MainActivity;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.ChatMessage;
import com.selmetec.youla.models.MessagesChat;
import com.selmetec.youla.models.YPush;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.GetProductRequest;
import com.selmetec.youla.requests.GetPushChatRequest;
import com.selmetec.youla.requests.ResetChatCountersRequest;
import com.selmetec.youla.services.BackgroundService;
import com.selmetec.youla.utils.BadgeUtils;
import com.selmetec.youla.utils.ChatManager;
import com.selmetec.youla.utils.CounterManager;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.picasso_transforms.CircleTransform;
import com.darsh.multipleimageselect.R;
import com.google.android.gms.gcm.GcmListenerService;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Обработчик GCM Push`ей
 */
public final class YGcmListenerService extends GcmListenerService {
    /**
     * Shared by every instance of the service; nextNotificationId reads and advances it, so ids
     * keep rising across pushes until the wrap near Integer.MAX_VALUE.
     */
    private static AtomicInteger notificationIdCounter = new AtomicInteger(0);
    /**
     * Maps a chat id to the notification id used for that chat, so later messages of the same chat
     * are posted under the same id. Collections.synchronizedMap makes each single get, put or
     * containsKey call synchronized on the map.
     */
    public static Map<String, Integer> notificationIds = Collections.synchronizedMap(new HashMap<String, Integer>());

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        super.onMessageReceived(from, data);
        if (data != null) {
            YPush push = new YPush(data);
            if (!push.isIgnored()) {
                handlePush(push);
            }
        }
    }

    /**
     * Runs three switches over the push type: the first reads the product id, the second shows or
     * prepares the notification, and the third updates CounterManager. The badge is set last so it
     * reflects those counter changes. In the background only types 1, 9, 10 and 11 pass the check,
     * and every other type is dropped together with its counter update.
     */
    private void handlePush(YPush push) {
        int type = push.getType();
        boolean isApplicationForeground = getApp().manager.isForeground();

        if (isApplicationForeground || !shouldNotify(push.getType())) {
            String productId = null;
            switch (type) {
                // The product id is read only for types that load a product and stays null
                // otherwise; the counter switch uses it only for types 2, 5 and 7, all of which
                // are in this list.
                case 2:
                case 3:
                case 5:
                case 7:
                case 9:
                case 10:
                    productId = push.getProductId();
                default:
                    break;
            }
            switch (type) {
                case 1:
                    // In the foreground, messages of the chat whose state is "0" are set is_read
                    // before the chat is fetched. In the background a plain notification that
                    // opens the main screen shows the push text instead.
                    if (isApplicationForeground) {
                        String chatId = push.getChatId();
                        YContentResolver cr = new YContentResolver(this);
                        ContentValues cv = new ContentValues();
                        cv.put("is_read", true);
                        cr.update(ChatMessage.URI.byChatId(chatId), cv, new Selection()
                                .where("chat_id", OPERATOR.EQUAL, chatId)
                                .where("state", OPERATOR.EQUAL, "0"));
                        cr.recycle();
                        loadPushChat(chatId, push.getMessageId());
                    } else {
                        showMessageNotification(push.getText());
                    }
                    break;

                case 2:
                case 3:
                case 5:
                case 7:
                case 9:
                case 10:
                    // The product is fetched first, and its listener posts the notification on
                    // success and on failure alike.
                    loadProduct(push.getText(), productId);
                    break;

                // Types 4, 6 and 8 open a main-screen tab: 0 for type 4, and 2 for types 6 and 8.
                case 4:
                    showTypedNotification(push.getText(), 0);
                    break;
                case 6:
                case 8:
                    showTypedNotification(push.getText(), 2);
                    break;
                case 11:
                    showActionNotification(push);
                    break;
                default:
                    break;
            }

            switch (type) {
                case 2:
                    CounterManager.addNewProduct(this, productId);
                    break;
                case 5:
                case 7:
                    CounterManager.addUpdatedProduct(this, productId);
                    break;
                case 6:
                case 8:
                    // Every id in the push's array counts as an updated product; an element that
                    // cannot be read as a string is logged and skipped, and the rest are still
                    // added.
                    JSONArray productIds = push.getProductIds();
                    for (int i = 0; i < productIds.length(); i++) {
                        try {
                            CounterManager.addUpdatedProduct(this, productIds.getString(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }

            // Runs after every handled push, even one that changed no counter, so the badge is
            // re-synced with CounterManager's total.
            BadgeUtils.setBadgeCount(this, CounterManager.getTotalCount(this));

        }
    }

    /**
     * Maps the action type to a MainAction code. Action types 7 to 11 need actionData and fall
     * back to code 999 when it is null or empty, as does any unmapped type. For example, type 8
     * with data "abc" gives MainAction(14, "abc"), and with empty data it gives MainAction(999,
     * null, null).
     */
    private void showActionNotification(YPush push) {
        int actionType = push.getActionType();
        String actionData = push.getActionData(actionType);
        MainAction mainAction;

        switch (actionType) {
            case 2:
                mainAction = new MainAction(0, null, null);
                break;
            case 3:
                mainAction = new MainAction(16, null, null);
                break;
            case 6:
                mainAction = new MainAction(10, null, null);
                break;
            case 7:
                if (isNotEmpty(actionData))
                    mainAction = new MainAction(3, actionData);
                else
                    mainAction = new MainAction(999, null, null);
                break;
            case 8:
                if (isNotEmpty(actionData))
                    mainAction = new MainAction(14, actionData);
                else
                    mainAction = new MainAction(999, null, null);
                break;
            case 9:
                if (isNotEmpty(actionData))
                    mainAction = new MainAction(15, actionData);
                else
                    mainAction = new MainAction(999, null, null);
                break;
            case 10:
                if (isNotEmpty(actionData))
                    mainAction = new MainAction(12, actionData);
                else
                    mainAction = new MainAction(999, null, null);
                break;
            case 11:
                if (isNotEmpty(actionData))
                    mainAction = new MainAction(13, actionData);
                else
                    mainAction = new MainAction(999, null, null);
                break;
            case 12:
                mainAction = new MainAction(11, null, null);
                break;
            default:
                mainAction = new MainAction(999, null, null);
                break;
        }

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent and
        // creates a new one carrying the latest extras.
        PendingIntent pendingIntent;
        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra("redirect_to_main", MainAction.isRedirectToMain(mainAction.type));
        intent.putExtra("maction", mainAction);
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        postNotification(nextNotificationId(), R.drawable.ic_stat_notify, getString(R.string.app_name), push.getText(), pendingIntent, null);
    }

    private boolean isNotEmpty(String string) {
        return !TextUtils.isEmpty(string);
    }

    /**
     * Returns false only for types 1, 9, 10 and 11, so handlePush processes these even in the
     * background and all other types only in the foreground.
     */
    private boolean shouldNotify(int type) {
        return type != 1 &&
                type != 9 &&
                type != 10 &&
                type != 11;
    }

    private void showMessageNotification(String message) {
        PendingIntent pendingIntent = MainActivity.createMainIntent(this);
        postNotification(nextNotificationId(), R.drawable.ic_stat_notify, getString(R.string.app_name), message, pendingIntent, null);
    }

    private void loadPushChat(String chatId, String message) {
        enqueueRequest(new GetPushChatRequest(chatId, message, chatListener, null));
    }

    /**
     * If the loaded chat is not open on screen, an avatar is loaded off the main thread and a chat
     * notification is posted with it. If it is open, only a ResetChatCountersRequest is enqueued
     * and no notification appears.
     */
    private YResponseListener<MessagesChat> chatListener = new YResponseListener<MessagesChat>() {
        @Override
        public void onResponse(final MessagesChat loadedChat) {
            if(!ChatManager.getInstance().isChatOpen(loadedChat.chatId)) {
                new AsyncTask<Void, Void, Bitmap>() {
                    // Loads the chat's productImageUrl as a chats_avatar_size square with
                    // CircleTransform, blocking inside doInBackground. An IOException is logged
                    // and leaves the result null, and postNotification then skips the large icon.
                    protected Bitmap loadAvatar(Void... params) {
                        int avatarSize = getResources().getDimensionPixelSize(R.dimen.chats_avatar_size);
                        Bitmap result = null;
                        try {
                            result = Picasso.a(YGcmListenerService.this).a(loadedChat.productImageUrl).a(avatarSize, avatarSize).a(new CircleTransform()).f();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return result;
                    }

                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        return loadAvatar(params);
                    }

                    // Runs on the main thread from onPostExecute. With one unread message the text
                    // is that message; otherwise it is the count followed by a plural form that
                    // TypeFormatter picks from the three chat_messages strings, so unreadCount 5
                    // gives "5" plus one of them. After posting under the chat's own id, chats and
                    // counters are refreshed.
                    protected void showAvatarNotification(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        PendingIntent pendingIntent = MainActivity.createChatIntent(YGcmListenerService.this, loadedChat);
                        String text = loadedChat.unreadCount == 1
                                ? loadedChat.lastMessageText
                                : (loadedChat.unreadCount + TypeFormatter.getPluralForm(((int) loadedChat.unreadCount), getString(R.string.chat_messages_1), getString(R.string.chat_messages_2), getString(R.string.chat_messages_3)));
                        postChatNotification(loadedChat.chatId, R.drawable.ic_stat_notify, loadedChat.lastMessageSender, text, pendingIntent, bitmap);
                        BackgroundService.refreshChats(YGcmListenerService.this);
                        BackgroundService.refreshCounters(YGcmListenerService.this);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        showAvatarNotification(bitmap);
                    }
                }.execute();
            } else {
                enqueueRequest(new ResetChatCountersRequest(loadedChat.chatId, null, null));
            }
        }
    };

    private void loadProduct(String notificationText, String productId) {
        enqueueRequest(new GetProductRequest(productId, new ProductResponceListener(productId, notificationText), new ProductErrorListener(productId, notificationText)));
    }

    /**
     * Holds the product id and push text shared by the success and error listeners of
     * GetProductRequest. Either path opens the product screen for productId and does not use the
     * fetched product.
     */
    private class ProductListener{
        protected String productId;
        protected String notificationText;

        public ProductListener(String productId, String notificationText){
            this.productId = productId;
            this.notificationText = notificationText;
        }

        protected void showProductNotification(){
            PendingIntent pendingIntent = MainActivity.createProductIntent(YGcmListenerService.this, productId);
            postNotification(nextNotificationId(), R.drawable.ic_stat_notify, getString(R.string.app_name), notificationText, pendingIntent, null);
        }
    }

    private class ProductErrorListener extends ProductListener implements YErrorListener{
        public ProductErrorListener(String productId, String notificationText){
            super(productId, notificationText);
        }

        @Override
        public void onError(YError error) {
            showProductNotification();
        }
    }

    private class ProductResponceListener extends ProductListener implements YResponseListener<ContentValues> {
        public ProductResponceListener(String productId, String notificationText){
            super(productId, notificationText);
        }

        @Override
        public void onResponse(ContentValues response) {
            showProductNotification();
        }
    }

    private void showTypedNotification(String text, int type) {
        PendingIntent pendingIntent = MainActivity.createTabIntent(this, type);
        postNotification(nextNotificationId(), R.drawable.ic_stat_notify, getString(R.string.app_name), text, pendingIntent, null);
    }

    /**
     * Returns the current value and advances the counter by one, giving 0, then 1, then 2. Once
     * the value reaches Integer.MAX_VALUE - 50 it is still returned, but the counter restarts at
     * 0, so the increment never overflows. The method is synchronized on the service instance, so
     * read and set are not interleaved by another caller on that instance.
     */
    private synchronized int nextNotificationId() {
        int next;
        int current = notificationIdCounter.get();
        if (current >= Integer.MAX_VALUE - 50) { // чтобы не зацепило максимум int`а
            next = current;
            notificationIdCounter.set(0);
        } else {
            next = current;
            notificationIdCounter.set(current + 1);
        }
        return next;
    }

    private YApplication getApp() {
        return ((YApplication) getApplication());
    }

    private void enqueueRequest(YRequest request) {
        getApp().manager.enqueue(request);
    }

    /**
     * The large icon and the content intent are applied only when they are non-null. The default
     * notification ringtone and the calls chained after it are applied only when isSoundAllowed
     * allows it.
     */
    private void postNotification(int notificationId, int iconId, String contentTitle, String contentText, PendingIntent contentIntent, Bitmap largeIcon) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.a(this);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.a(iconId);
        builder.a(contentTitle);
        builder.b(contentText);
                builder.b(true);
        if (largeIcon != null) {
            builder.a(largeIcon);
        }
        builder.a(new NotificationCompat.BigTextStyle().a(contentText))
               .b(ContextCompat.b(this, R.color.main));
        if (contentIntent != null) {
            builder.a(contentIntent);
        }
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (isSoundAllowed(ringtone)) {
            builder.a(ringtone)
                    .a(new long[] { 0, 1000 })
                    .a(Color.BLUE, 3000, 3000);
        }
        notificationManager.a(notificationId, builder.a());
    }

    /**
     * From Jelly Bean on, sound is refused only when the ringtone Uri string starts with the
     * external storage path and READ_EXTERNAL_STORAGE is not granted. On older versions it is
     * always allowed.
     */
    private boolean isSoundAllowed(Uri ringtone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            boolean notHasStoragePermission = ContextCompat.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
            return !(ringtone.toString().startsWith(externalStoragePath) && notHasStoragePermission);
        } else return true;
    }

    private void postChatNotification(String chatId, int iconId, String contentTitle, String contentText, PendingIntent contentIntent, Bitmap largeIcon) {
        int notificationId = getNotificationId(chatId);
        postNotification(notificationId, iconId, contentTitle, contentText, contentIntent, largeIcon);
    }

    /**
     * Reuses the id stored for the chat. A chat not yet in the map, or mapped to null, gets a
     * fresh id from nextNotificationId, and that id is stored for its later messages.
     */
    private int getNotificationId(String chatId) {
        int result;
        if (notificationIds.containsKey(chatId)) {
            Integer chatNotificationId = notificationIds.get(chatId);
            if (chatNotificationId == null) {
                result = nextNotificationId();
                notificationIds.put(chatId, result);
            } else {
                result = chatNotificationId;
            }
        } else {
            result = nextNotificationId();
            notificationIds.put(chatId, result);
        }
        return result;
    }

}
