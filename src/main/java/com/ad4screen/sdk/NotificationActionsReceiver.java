/*
 * Handles the broadcast sent when a push notification or one of its buttons is clicked. It parses
 * the push payload carried in the intent, records the click, picks an activity intent and starts
 * it, then cancels the notification unless the payload marks it as non-destructive. A client
 * creator, cached in a static field shared by every instance, gets first say on the intent.
 * Otherwise buildActionIntent chooses between the default app intent and a rich push interstitial,
 * based on the launch-app flag, the button marker in the id and the media type.
 */
package com.ad4screen.sdk;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ad4screen.sdk.common.annotations.API;
import com.ad4screen.sdk.data.DisplayInfo;
import com.ad4screen.sdk.model.media.Media;
import com.ad4screen.sdk.service.modules.push.ClientCreatorFactory;
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;
import com.ad4screen.sdk.service.modules.push.model.PushMessage;
import com.ad4screen.sdk.service.modules.tracking.PushTracker;
import com.ad4screen.sdk.service.modules.tracking.TrackingEvent;

import java.net.URISyntaxException;

/**
 * <p>
 *     Receives notification click actions, tracks the click, starts the matching activity and removes
 *     destructive notifications.
 * </p>
 */

@API
public class NotificationActionsReceiver extends BroadcastReceiver
{
    /**
     * Set at most once per process. While the factory returns null it stays null, so each
     * broadcast asks the factory again.
     */
    private static NotificationClientCreator clientCreator;

    /**
     * Init custom client notification creator class
     */
    private static void initClientCreator(Context context)
    {
        if (clientCreator == null)
        {
            clientCreator = ClientCreatorFactory.createClientCreator(context);
            if (clientCreator != null)
            {
                Log.info("NotificationActionsReceiver|Use client notification creator class");
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        initClientCreator(context);
        // Runs before the payload check, so the notification panel closes even when the payload is
        // missing or cannot be parsed.
        closeSystemDialogs(context);

        Bundle extras = intent.getExtras();
        // Broadcasts without the payload extra are ignored without logging.
        if (extras != null && extras.containsKey("com.ad4screen.sdk.extra.GCM_PAYLOAD"))
        {
            Bundle gcmPayload = extras.getBundle("com.ad4screen.sdk.extra.GCM_PAYLOAD");
            String action = intent.getAction();

            try
            {
                PushMessage message = new PushMessage(context, gcmPayload);

                // Only the CLICK action is handled; for any other action nothing is tracked,
                // launched or removed.
                if ("com.ad4screen.sdk.notification.action.CLICK".equals(action))
                {
                    handleNotificationClick(context, message);
                    // Removal follows the click handling, and is decided by the payload flag read
                    // in isDestructive.
                    if (isDestructive(message))
                    {
                        removeNotification(context, message);
                    }
                    else
                    {
                        Log.info("NotificationActionsReceiver|notification is not destructive, keep it");
                    }
                }
                else
                {
                    Log.warn("NotificationActionsReceiver|Action for notification unknown, click ignored");
                }
            }
            catch (PushMessage.ParseException e)
            {
                // A parse failure skips tracking, launching and removal alike.
                Log.internal("NotificationActionsReceiver|Error during notification parsing", e);
            }
        }
    }

    /**
     * Handle a click on a notification
     */
    private void handleNotificationClick(Context context, PushMessage message)
    {
        Intent actionIntent = null;
        // The message id doubles as a button marker. An id with a "#" is a button click, and the
        // text after the first "#" is the button number; for example "abc#2" gives button 2.
        String data = message.getId();

        if (clientCreator != null)
        {
            if (isButtonAction(data))
            {
                String[] buttonData = data.split("#");
                int buttonId = Integer.parseInt(buttonData[1]);
                actionIntent = clientCreator.getIntentForButton(context, buttonId, message.getPayload());
            }
            else
            {
                actionIntent = clientCreator.getMainIntent(context, message.getPayload());
            }
        }

        // Notify campaign click
        trackNotification(context, message);

        // A null here means no client or rich push intent was usable. The default app intent is
        // tried once more, and if that also fails no activity is started, although the click was
        // already tracked above.
        Intent launchIntent = buildActionIntent(context, message, actionIntent);
        if (launchIntent == null)
        {
            try
            {
                launchIntent = ClientCreatorFactory.getDefaultIntent(context);
            }
            catch (ClassNotFoundException | URISyntaxException e)
            {
                Log.debug("NotificationActionsReceiver|Impossible to generate push action", e);
            }
        }
        if (launchIntent != null)
        {
            context.startActivity(launchIntent);
        }
    }

    /**
     * Check if notification is destructive or not.<br>
     * Destructive means that the notification will be removed once its click button is clicked or if the whole
     * notification is clicked.
     * By default, a notification is destructive.
     *
     * @return True if notification is destructive and will be removed, False otherwise.
     */
    private boolean isDestructive(PushMessage message)
    {
        // With the default of true, payloads without the "a4sdestructive" key are removed after
        // the click.
        return message.getPayload().getBoolean("a4sdestructive", true);
    }

    /**
     * Remove the notification from pannel
     */
    private void removeNotification(Context context, PushMessage message)
    {
        NotificationManager nM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.debug("NotificationActionsReceiver|removeNotification systemId: " + message.getSystemId());
        // Cancels by the message's system id, not by the campaign id returned from getId.
        nM.cancel(message.getSystemId());
    }

    private boolean isButtonAction(String data)
    {
        // A "#" anywhere in the id makes it count as a button click.
        return data.contains("#");
    }

    /**
     * Track that the notification has been clicked
     */
    private void trackNotification(Context context, PushMessage message)
    {
        // Both branches key the click on the message id; the payload decides whether it is sent as
        // a CLICK tracking event or through trackClick.
        if (message.isTrackingEnabled())
        {
            if (message.useEventTracking())
            {
                PushTracker.trackEvent(context, message.getId(), TrackingEvent.Type.CLICK, null);
            }
            else
            {
                PushTracker.trackClick(context, message.getId());
            }
        }
        else
        {
            Log.debug("Push|No Tracking on this notification");
        }
    }

    /**
     * Close notification panel after clicking on a notification action
     */
    private void closeSystemDialogs(Context context)
    {
        Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(closeDialog);
    }

    /**
     * A client intent always wins. Without one, an absent launch-app flag gives the rich push
     * intent for a button click on System media and the default intent otherwise. A false flag
     * gives the rich push intent, and a true flag the default intent. Rich push results return
     * early, so the payload extra below is not added to them here.
     */
    private Intent buildActionIntent(Context context, PushMessage message, Intent clientIntent)
    {
        Intent launchIntent = null;

        try
        {
            if (clientIntent != null)
            {
                launchIntent = clientIntent;
            }
            else
            {
                // getLaunchApp can return null, which means the payload has no launch-app flag.
                if (message.getLaunchApp() == null)
                {
                    if (isButtonAction(message.getId()))
                    {
                        // System media are handled differently from others
                        if (Media.Type.System.equals(message.getMediaType()))
                        {
                            return buildRichPushIntent(context, message);
                        }
                        else
                        {
                            launchIntent = ClientCreatorFactory.getDefaultIntent(context);
                        }
                    }
                    else
                    {
                        launchIntent = ClientCreatorFactory.getDefaultIntent(context);
                    }
                }
                else
                {
                    if (!message.getLaunchApp())
                    {
                        return buildRichPushIntent(context, message);
                    }
                    else
                    {
                        launchIntent = ClientCreatorFactory.getDefaultIntent(context);
                    }
                }
            }

            // Propagate push bundle
            launchIntent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", message.getPayload());
        }
        catch (URISyntaxException | ClassNotFoundException e)
        {
            Log.warn("NotificationActionsReceiver|Impossible to create notification action", e);
            launchIntent = null;
        }

        return launchIntent;
    }

    /**
     * Build a RichPush intent to be displayed
     */
    private Intent buildRichPushIntent(Context context, PushMessage message)
    {
        Intent launchIntent = null;

        final DisplayInfo displayInfo = DisplayInfo.getInstance(context);
        // The rich push id is stored in the shared DisplayInfo before the media lookup, so it is
        // set even when no media is found.
        displayInfo.setRichPushId(message.getRichPushId());

        Media media = ClientCreatorFactory.getRichPushMedia(context, message);
        if (media != null)
        {
            Log.debug("Push|RichPush was found in activity extras, starting RichPush");
            launchIntent = A4SInterstitial.build(context, 2, media, message.getPayload());
            // The activity is started from a receiver context rather than an Activity, which
            // Android requires FLAG_ACTIVITY_NEW_TASK for.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else
        {
            Log.debug("Push|No RichPush was found in activity extras");
        }

        // A null result makes handleNotificationClick fall back to the default app intent.
        return launchIntent;
    }
}
