/*
 * Debug variant of AppsFlyerTracker that, besides tracking, writes each tracked event and each
 * user change to a file log under the "appsflyer" tag. Events are handed to the executor, which
 * runs the event filter, the base tracking call and the log line. The constructor subscribes to
 * the cached user stream and logs every emitted user id.
 */
package com.selmetec.youla.analitycs.apps_flyer;

import android.content.ContentResolver;

import com.selmetec.youla.FileLogger;
import com.selmetec.youla.models.user.UserEntity;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class DebugAppsFlyerManager extends AppsFlyerTracker {

    private final FileLogger logger;
    private final Executor executor;

    public DebugAppsFlyerManager(FileLogger logger,
                                 ContentResolver contentResolver,
                                 Executor executor,
                                 AbConfigProvider abConfigProvider,
                                 CurrentUserInfoProvider userInfoProvider) {
        super(contentResolver, abConfigProvider);
        this.logger = logger;
        this.executor = executor;

        userInfoProvider.getCachedUserFlowable()
                .map(DebugAppsFlyerManager::extractUserId)
                .subscribe(userId -> logChangeUser(logger, userId));
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> values) {
        // Returns as soon as the task is handed over; any failure inside the task ends in the
        // catch below.
        executor.execute(() -> logEvent(eventName, values));
    }

    private void logEvent(String eventName, Map values) {
        try {
            if (shouldTrack(eventName)) {
                // Tracking runs before the message is built, so an event whose map has a null
                // value or a non-String key is still tracked, but the exception from toString or
                // the cast skips the file log and goes to Timber.
                track(eventName, values);
                StringBuilder message = new StringBuilder();
                message.append(eventName).append(" > ");
                for (Object objectKey : values.keySet()) {
                    String key = (String) objectKey;
                    Object objValue = values.get(key);
                    // String arrays are printed element by element, for example {a, b} becomes [a,
                    // b]; other values use toString.
                    String strValue = objValue instanceof String[] ?
                            Arrays.toString((String[]) objValue) : objValue.toString();
                    message.append(" ").append(key).append(":").append(strValue).append(" ");
                }
                logger.log(message.toString(), "appsflyer");
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    private static String extractUserId(UserEntity user) throws Exception {
        return user.getId();
    }

    private static void logChangeUser(FileLogger logger, String userId) throws Exception {
        logger.log("changeUser: " + userId, "appsflyer");
        new StringBuilder().append("changeUser: ").append(userId);
    }
}
