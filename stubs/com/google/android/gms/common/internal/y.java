/*
 * Throws with the message when a check fails.
 */
package com.google.android.gms.common.internal;

/**
 * Stand-in for the precondition checks that the task classes in com.google.android.gms.g call.
 */
public final class y
{

    public static void a(boolean expression, Object message)
    {
        if (!expression)
            throw new IllegalStateException(String.valueOf(message));
    }

    public static <T> T a(T reference, Object message)
    {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
