/*
 * Stand-in for the Crashlytics kit (com.crashlytics.android), handed to Fabric.with: there is no
 * crash-report service here.
 */
package com.crashlytics.android;

public class Crashlytics {
}
