/*
 * Sends one tracking request built from its input data and reports whether the server accepted it.
 */
package net.dorrara.mediatagsdk.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import net.dorrara.mediatagsdk.repo.RepositoryImpl;

import retrofit2.Response;

public class SendDataWorker extends Worker {

    public SendDataWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        String urlString;
        String staticStringFullInfo;
        String mediatag;

        Data input = getInputData();

        urlString = input.getString("url");
        staticStringFullInfo = input.getString("staticStringFullInfo");
        mediatag = input.getString("mediatag");

        try {
            // Whole seconds since the epoch; for example, 5000 ms becomes tsc=5. It is appended
            // after the url, static info and mediatag strings.
            long tsc = System.currentTimeMillis() / 1000;

            // execute() blocks on doWork's background thread. RepositoryImpl.instance() throws if
            // the repository was never created, and that exception becomes failure below.
            Response<Void> response = RepositoryImpl.instance().uploadData(urlString + staticStringFullInfo + mediatag + "&tsc=" + tsc).execute();
            if(response.isSuccessful()){
                return Result.success();
            }

        }
        catch (Exception e){
            // Any exception and any non-2xx response both return failure, so WorkManager does not
            // retry.
            return Result.failure();
        }

        return Result.failure();
    }
}
