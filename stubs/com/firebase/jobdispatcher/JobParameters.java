/*
 * Stand-in for the job dispatcher's JobParameters: the tag of the job being run.
 */
package com.firebase.jobdispatcher;

public class JobParameters {

    private final String tag;

    JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
