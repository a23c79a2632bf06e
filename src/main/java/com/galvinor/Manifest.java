/*
 * Holds one string constant naming a custom permission for this package.
 */
package com.galvinor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.galvinor.permission.C2D_MESSAGE";
    }
}
