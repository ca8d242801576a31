package com.live.sociallite;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * Both overrides return false. Only a() writes a log line.
 */
public class MyJobService extends JobService    {
    @Override
    public boolean a(JobParameters job) {
        Log.d("MyJobService", "Performing long running task in scheduled job");

        return false;
    }

    @Override
    public boolean b(JobParameters job) {
        return false;
    }
}
