package com.selmetec.youla.analitycs.apps_flyer;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.ktx.UserKt;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;
import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * Реализация сервиса аналитики.
 */
public class AppsFlyerManager extends CustomParametersProxy {
    private final AppsFlyerLib appsFlyerLib;
    private final Context appContext;
    private final Executor workerService;
    private String lastUserId = null;
    public AppsFlyerManager(
            Application context,
            ContentResolver contentResolver,
            AbConfigProvider provider,
            Executor workerService,
            YAccountManager accountManager) {
        super(contentResolver, provider);
        this.appContext = context.getApplicationContext();
        this.workerService = workerService;
        appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.setCurrencyCode("RUB");

        // The current user id is applied before start; later account changes arrive
        // through the userChanges subscription below and pass through the same comparison.
        compareAndSetCustomerId(appsFlyerLib, accountManager.getUserId());
        appsFlyerLib.start(context, "YOUR_APPSFLYER_DEV_KEY");
        //если id не изменился - ничего не делаем
        accountManager.userChanges().map(user -> user.id)
                .subscribe(customerId -> compareAndSetCustomerId(appsFlyerLib, customerId));


    }

    /**
     * юз синхронайзд, чтобы данный метод вызывался не одновременно с разных потоков и только имел актуальное значение {@link #lastUserId}.
     */
    private synchronized void compareAndSetCustomerId(AppsFlyerLib appsFlyerLib, String customerId) {
        // Anonymous ids all map to an empty string, so moving from one anonymous user to another
        // sends nothing after the first.
        if (UserKt.isAnonUser(customerId)) {
            customerId = "";//not to send anonymous id
        }
        // lastUserId starts as null, so the first call always sets the id, even when it is the
        // empty string.
        if (lastUserId == null || !lastUserId.equals(customerId)) {
            lastUserId = customerId;
            appsFlyerLib.setCustomerUserId(customerId);
        }
    }



    @Override
    public void trackEvent(String eventName, Map<String, Object> eventData) {
        // Work runs on workerService because addParams may query the ContentResolver. Any
        // exception, including an unknown category, is only logged and the event is dropped.
        workerService.execute(() -> {
            try {
                // The check runs before addParams, so a suppressed Criteo event never triggers a
                // category lookup.
                if (!eventSendEnabled(eventName)) {
                    return;
                }
                addParams(eventName, eventData);
                appsFlyerLib.logEvent(appContext, eventName, eventData);
            } catch (Exception ex) {
                Timber.e(ex);
            }
        });
    }

    @Override
    public void sendDeepLinkData(Activity activity) {
        appsFlyerLib.performOnDeepLinking(activity.getIntent(), activity);
    }
}
