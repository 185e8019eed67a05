/*
 * Supplies two listener executors: a posts each runnable to the main thread's looper, and b runs
 * it immediately on the calling thread.
 */
package com.google.android.gms.g;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public final class d
{
    /** Posts each runnable to the main thread's looper. */
    private static final class a
        implements Executor
    {

        @Override
        public final void execute(@NonNull Runnable runnable)
        {
            a.post(runnable);
        }

        private final Handler a = new Handler(Looper.getMainLooper());

        public a()
        {
        }
    }


    static final Executor b = new i();
    /**
     * j.a(listener) uses this when no executor is given, so such listeners run on the main thread.
     */
    public static final Executor a = new a();

}
