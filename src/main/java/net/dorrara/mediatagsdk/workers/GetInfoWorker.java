/*
 * Collects the Google advertising id, the Huawei OAID and the App Set ID in the background and
 * stores them in the shared AppCommonConfig, where getDvi reads them. startWork runs the blocking
 * advertising-id lookups on its own thread, then starts the asynchronous App Set request. The
 * request's listener records the result and completes the work.
 */
package net.dorrara.mediatagsdk.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dorrara.mediatagsdk.app.AppCommonConfig;

public class GetInfoWorker extends ListenableWorker {

    Context context;

    public GetInfoWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }

    private void fetchAdvertisingIds(Context context){

        try {
            AdvertisingIdClient.Info googleAdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // With limited ad tracking, or when the lookup throws one of the caught exceptions, an
            // empty string is stored instead of the id.
            if (!googleAdInfo.isLimitAdTrackingEnabled()) {
                AppCommonConfig.instance().setGAID(googleAdInfo.getId());
            }else{
                AppCommonConfig.instance().setGAID("");
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            AppCommonConfig.instance().setGAID("");
        }

        try {
            com.huawei.hms.ads.identifier.AdvertisingIdClient.Info huaweiAdInfo = com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (!huaweiAdInfo.isLimitAdTrackingEnabled()) {
                AppCommonConfig.instance().setOAID(huaweiAdInfo.getId());
            }else {
                AppCommonConfig.instance().setOAID("");
            }
        } catch (IOException e) {
            AppCommonConfig.instance().setOAID("");
        }
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {

        return CallbackToFutureAdapter.getFuture(completer -> {

            // The lookups block, so they run on this separate thread rather than on the thread
            // that calls startWork.
            ExecutorService executor = Executors.newSingleThreadExecutor();

            OnCompleteListener<AppSetIdInfo> listener = task -> {
                if (task.isSuccessful()) {
                    AppCommonConfig.instance().setAppSetID(task.getResult().getId());
                }else {
                    AppCommonConfig.instance().setAppSetID("");
                }

                // Completes with success on either branch, so WorkManager never retries a failed
                // App Set lookup.
                completer.set(Result.success());
            };

            executor.execute(() -> {

                fetchAdvertisingIds(getApplicationContext());
                AppSet.getClient(context).getAppSetIdInfo().addOnCompleteListener(listener);
            });
            // shutdown() still lets the already queued task finish; it only stops further
            // submissions.
            executor.shutdown();

            // The returned object serves only as the future's debug tag.
            return listener;
        });
    }
}
