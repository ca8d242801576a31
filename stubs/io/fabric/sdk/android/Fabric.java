/*
 * Stand-in for Fabric (io.fabric.sdk.android), which starts crash-reporting kits: there is no
 * crash-report service here, so it starts nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * This ignores the context and kits, while Fabric would start each kit.
     */
    public static void with(Context context, Object... kits) {
    }
}
