/*
 * Abstract task type whose two listener-registration methods throw UnsupportedOperationException
 * unless a subclass overrides them, as j does to queue listeners.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public abstract class b<TResult>
{
    public b()
    {
    }

    /**
     * Overrides return this task, so registrations can be chained.
     */
    @NonNull
    public b<TResult> a(@NonNull a<TResult> listener)
    {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    @NonNull
    public b<TResult> a(@NonNull Executor executor, @NonNull a<TResult> listener)
    {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }
}
