/*
 * Reads listener c from e while holding e's monitor b, then calls it with task b outside the lock.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

/**
 * Runs e's listener with the finished task, on the executor that e hands it to.
 */
final class f<TResult>
    implements Runnable
{

    f(@NonNull e<TResult> listener, @NonNull b<TResult> task)
    {
        a = listener;
        b = task;
    }

    @Override
    public final void run()
    {
        a<TResult> listener;
        synchronized (a.b)
        {
            listener = a.c;
        }
        // A null c means no listener, so nothing is called.
        if (listener != null)
            listener.a(b);
    }

    private final e<TResult> a;

    private final b<TResult> b;
}
