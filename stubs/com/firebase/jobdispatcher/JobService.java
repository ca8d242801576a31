/*
 * Stand-in for the job dispatcher's JobService: a start with ACTION_EXECUTE becomes JobParameters
 * for onStartJob; the service stops once onStartJob says no work is left.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String TAG = "tag";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_EXECUTE.equals(intent.getAction())
                || !onStartJob(new JobParameters(intent.getStringExtra(TAG)))) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        // Binds to nothing in this stub, while the library's JobService returns a binder.
        return null;
    }
}
