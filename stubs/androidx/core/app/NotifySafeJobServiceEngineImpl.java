// Stand-in for the notification SDK's job engine of NotifySafeJobIntentService (androidx.core.app.NotifySafeJobServiceEngineImpl): the JobIntentService engine of API 26+, where the platform's "work already completed" and "job stopped" faults of dequeue and complete are caught instead of crashing.
package androidx.core.app;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
final class NotifySafeJobServiceEngineImpl extends JobServiceEngine implements JobIntentService.CompatJobEngine {

    final JobIntentService mService;
    final Object mLock = new Object();
    JobParameters mParams;

    NotifySafeJobServiceEngineImpl(JobIntentService service) {
        super(service);
        mService = service;
    }

    final class WrapperWorkItem implements JobIntentService.GenericWorkItem {
        final JobWorkItem mJobWork;

        WrapperWorkItem(JobWorkItem jobWork) {
            mJobWork = jobWork;
        }

        @Override
        public Intent getIntent() {
            return mJobWork.getIntent();
        }

        @Override
        public void complete() {
            synchronized (mLock) {
                if (mParams != null) {
                    try {
                        mParams.completeWork(mJobWork);
                    } catch (SecurityException | IllegalArgumentException e) {
                        // The job was already stopped or the work already completed.
                    }
                }
            }
        }
    }

    @Override
    public IBinder compatGetBinder() {
        return getBinder();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        mParams = params;
        mService.ensureProcessorRunningLocked(false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        boolean result = mService.doStopCurrentWork();
        synchronized (mLock) {
            mParams = null;
        }
        return result;
    }

    @Override
    public JobIntentService.GenericWorkItem dequeueWork() {
        JobWorkItem work;
        synchronized (mLock) {
            if (mParams == null) {
                return null;
            }
            try {
                work = mParams.dequeueWork();
            } catch (SecurityException e) {
                // The job was stopped meanwhile.
                return null;
            }
        }
        if (work != null) {
            work.getIntent().setExtrasClassLoader(mService.getClassLoader());
            return new WrapperWorkItem(work);
        }
        return null;
    }
}
