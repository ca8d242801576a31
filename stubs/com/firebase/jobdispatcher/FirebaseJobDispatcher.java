/*
 * Stand-in for the Firebase job dispatcher (com.firebase.jobdispatcher): builds jobs and hands
 * them to its driver.
 */
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Returns nothing here, while the library's schedule returns a result code.
     */
    public void schedule(Job job) {
        driver.schedule(job);
    }
}
