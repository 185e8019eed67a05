/*
 * Adapts a user listener a to the internal g interface: when the listener queue drains, it passes
 * the task, wrapped in f, to its executor.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class e<TResult>
    implements g<TResult>
{

    public e(@NonNull Executor executor, @NonNull a<TResult> listener)
    {
        b = new Object();
        a = executor;
        c = listener;
    }

    @Override
    public final void a(@NonNull b<TResult> task)
    {
        synchronized (b)
        {
            // With a null listener nothing is scheduled; only the check holds lock b, and execute
            // runs outside it.
            if (c == null)
                return;
        }
        a.execute(new f(this, task));
    }

    final Object b;

    @GuardedBy("b")
    a<TResult> c;

    private final Executor a;

}
