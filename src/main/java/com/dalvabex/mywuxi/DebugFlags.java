/*
 * Holds a single compile-time debug switch, currently set to true.
 */
package com.dalvabex.mywuxi;

public final class DebugFlags {
    
    public static final boolean DEBUG = true;
}
