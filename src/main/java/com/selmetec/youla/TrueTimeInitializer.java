/*
 * Runs a TrueTime sync on an AsyncTask, trying a fixed list of NTP hosts in array order until one
 * answers, then reports through InitialiseCallback. initialise() sets initStarted so that repeat
 * calls do nothing while a sync runs. Success and failure both clear the flag and invoke the same
 * callback, so the callback cannot tell them apart, and initialise() may be called again
 * afterwards. The callback runs on the task's background thread, not the main thread.
 */
package com.selmetec.youla;

import android.content.Context;
import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;
import com.instacart.library.truetime.TrueTime;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class TrueTimeInitializer {

  /**
   * Hosts are tried from first to last, and the first one that syncs without an IOException ends
   * the search, so their order sets their priority.
   */
  private static final String[] ntpServers = {
    "0.pool.ntp.org",
    "0.uk.pool.ntp.org",
    "1.us.pool.ntp.org",
    "0.us.pool.ntp.org",
    "europe.pool.ntp.org",
    "north-america.pool.ntp.org",
    "south-america.pool.ntp.org",
    "oceania.pool.ntp.org",
    "africa.pool.ntp.org",
    "time.apple.com"};

  private AtomicBoolean initStarted;
  private AtomicBoolean reportErrorsToCrashlytics;
  private InitialiseCallback callback;
  private Context context;

  private Throwable lastError;

  public TrueTimeInitializer(Context context, InitialiseCallback callback) {
    // Only the application context is kept, so the background task does not keep an activity
    // alive.
    this.context = context.getApplicationContext();
    initStarted = new AtomicBoolean(false);
    reportErrorsToCrashlytics = new AtomicBoolean(false);
    this.callback = callback;
  }

  /**
   * Because the method is synchronized and checks the flag first, two racing calls start at most
   * one task.
   */
  public synchronized void initialise() {
    if (!initStarted.get()) {
      initStarted.set(true);

      if (TrueTime.b()) {
        TrueTime.a(context);
      }

      InitTrueTimeAsyncTask task = new InitTrueTimeAsyncTask();
      task.execute();
    }
  }

  public boolean isInitialised() {
    return initStarted.get();
  }

  private void onSyncSucceeded() {
    initStarted.set(false);
    callback.onInitialisationFinished();
  }

  private void onSyncFailed() {
    initStarted.set(false);
    callback.onInitialisationFinished();
  }

  private class InitTrueTimeAsyncTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
      trySyncServer(0);
      return null;
    }

    // Tries the NTP hosts one after another until one of them answers.
    private void trySyncServer(int index) {
      if (index < ntpServers.length) {
        try {
          TrueTime.c()
                  .a(ntpServers[index])
                  .b(context)
                  .a(500)
                  .d();
          onSyncSucceeded();
        } catch (IOException e) {
          // Only the last host's IOException is recorded. With ten hosts, failures at indexes 0 to
          // 8 just recurse, while a failure at index 9 logs or stores the error and reports
          // failure. Other exception types are not caught here.
          if (index == ntpServers.length - 1) {
            if (reportErrorsToCrashlytics.get()) {
              Crashlytics.logException(e);
            } else {
              lastError = e;
            }
            onSyncFailed();
          } else {
            trySyncServer(index + 1);
          }
        }
      }
    }
  }

  public interface InitialiseCallback {
    void onInitialisationFinished();
  }

  public interface ReInitialiseCallback {
    void onReinitialised();
  }
}
