/*
 * Queue of pending g listeners for one task; j adds listeners and calls the drain method once the
 * task is complete.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

final class h<TResult>
{

    h()
    {
        a = new Object();
    }

    public final void a(@NonNull b<TResult> task)
    {
        synchronized (a)
        {
            // Returns if no listener was ever added or a drain is already running, since the
            // running loop polls until empty and so reaches late additions.
            if (b == null || c)
                return;
            c = true;
        }
        while (true)
        {
            g<TResult> listener;
            synchronized (a)
            {
                listener = b.poll();
                if (listener == null)
                {
                    c = false;
                    return;
                }
            }
            // Runs outside the lock; each listener is polled off first, so it runs once.
            listener.a(task);
        }
    }

    public final void a(@NonNull g<TResult> listener)
    {
        synchronized (a)
        {
            if (b == null)
                b = new ArrayDeque<g<TResult>>();
            b.add(listener);
        }
    }

    private final Object a;

    @GuardedBy("a")
    private Queue<g<TResult>> b;

    @GuardedBy("a")
    private boolean c;
}
