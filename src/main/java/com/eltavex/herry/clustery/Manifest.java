/*
 * Holds one permission name as a string constant, grouped under a nested permission class.
 */
package com.eltavex.herry.clustery;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE="com.eltavex.ecluster.permission.C2D_MESSAGE";
    }
}
