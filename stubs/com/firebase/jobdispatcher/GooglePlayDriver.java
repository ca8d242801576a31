/*
 * Stand-in for the job dispatcher's GooglePlayDriver: with no Google Play services here, a job
 * runs at once, its service started with com.firebase.jobdispatcher.ACTION_EXECUTE and its tag.
 */
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

public class GooglePlayDriver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    void schedule(Job job) {
        context.startService(new Intent(context, job.service)
                .setAction(JobService.ACTION_EXECUTE)
                .putExtra(JobService.TAG, job.tag));
    }
}
