package com.live.sociallite;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * Both overrides return false. Only onStartJob writes a log line.
 */
public class MyJobService extends JobService    {
    @Override
    public boolean onStartJob(JobParameters job) {
        Log.d("MyJobService", "Performing long running task in scheduled job");

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
