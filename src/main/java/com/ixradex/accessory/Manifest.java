/*
 * Holds the JPush message permission name as a string constant.
 */
package com.ixradex.accessory;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.ixradex.accessory.permission.JPUSH_MESSAGE";
    }
}
