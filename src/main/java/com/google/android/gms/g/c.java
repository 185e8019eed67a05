/*
 * Producer side of a task: it owns one j, hands it out as b, and forwards completion with a result
 * or an exception to it.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

public class c<TResult>
{
    private final j<TResult> a = new j<TResult>();

    public c()
    {
    }

    @NonNull
    public b<TResult> a()
    {
        return a;
    }

    public void a(@NonNull Exception exception)
    {
        a.a(exception);
    }

    public void a(TResult result)
    {
        a.a(result);
    }

    /**
     * Returns false and leaves the task unchanged when it is already complete.
     */
    public boolean b(@NonNull Exception exception)
    {
        return a.b(exception);
    }

    public boolean b(TResult result)
    {
        return a.b(result);
    }
}
