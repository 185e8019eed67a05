/*
 * Task state shared by producer c and consumers: one lock guards the completion flag, result and
 * exception, and listeners registered through b's methods queue in h. Both completing the task and
 * registering on a complete task drain h, so a listener runs whether it is added before or after
 * completion.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

import com.google.android.gms.common.internal.y;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class j<TResult> extends b<TResult>
{

    public j()
    {
        a = new Object();
        b = new h<TResult>();
    }

    @GuardedBy("a")
    private final void a()
    {
        y.a(!c, "Task is already complete");
    }

    private final void b()
    {
        synchronized (a)
        {
            // Before completion, queued listeners stay queued until a setter drains them.
            if (!c)
                return;
        }
        b.a(this);
    }

    @Override
    @NonNull
    public final b<TResult> a(@NonNull a<TResult> listener)
    {
        // Defaults to d.a, so the listener runs on the main thread.
        return a(d.a, listener);
    }

    @Override
    @NonNull
    public final b<TResult> a(@NonNull Executor executor, @NonNull a<TResult> listener)
    {
        // Queues first and then drains, so a listener added after completion runs straight away.
        b.a(new e<TResult>(executor, listener));
        b();
        return this;
    }

    public final void a(@NonNull Exception exception)
    {
        y.a(exception, "Exception must not be null");
        synchronized (a)
        {
            // Unlike the b variants, this one does not return false on an already complete task;
            // it calls a(), which hands y.a the negated flag.
            a();
            c = true;
            e = exception;
        }
        // The drain runs after the lock is released, so listener code never runs while holding it.
        b.a(this);
    }

    public final void a(TResult result)
    {
        synchronized (a)
        {
            a();
            c = true;
            this.result = result;
        }
        b.a(this);
    }

    /**
     * Returns false and keeps the stored outcome if already complete, e.g. b(x) after b(y) leaves
     * y in place.
     */
    public final boolean b(@NonNull Exception exception)
    {
        y.a(exception, "Exception must not be null");
        synchronized (a)
        {
            if (c)
                return false;
            c = true;
            e = exception;
        }
        b.a(this);
        return true;
    }

    public final boolean b(TResult result)
    {
        synchronized (a)
        {
            if (c)
                return false;
            c = true;
            this.result = result;
        }
        b.a(this);
        return true;
    }

    @GuardedBy("a")
    private boolean c;

    @GuardedBy("a")
    private Exception e;

    @GuardedBy("a")
    private TResult result;

    private final Object a;

    private final h<TResult> b;
}
