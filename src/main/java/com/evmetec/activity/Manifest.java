package com.evmetec.activity;

/**
 * Wrapper class for the permission declared in the manifest.
 */
public final class Manifest {
    /**
     * Permission required to receive messages from the cloud.
     */
    public static final class permission {
        /**
         * Must match the permission name declared in the app manifest exactly.
         */
        public static final String C2D_MESSAGE = "com.dolcegustofree.activity.permission.C2D_MESSAGE";
    }
}
