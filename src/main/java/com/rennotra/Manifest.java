/*
 * Holds permission-name string constants in a nested permission class, so code can refer to them
 * by field name.
 */
package com.rennotra;

public final class Manifest {
    public static final class permission {
        /** Permission to receive remote C2DM messages.
        */
        public static final String C2D_MESSAGE = "com.examplepaper.android.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE = "com.examplepaper.android.permission.RECEIVE_ADM_MESSAGE";
    }
}
