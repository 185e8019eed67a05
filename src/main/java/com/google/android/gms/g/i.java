/*
 * Executor that runs each runnable directly on the calling thread; d exposes it as d.b.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

final class i
    implements Executor
{

    @Override
    public final void execute(@NonNull Runnable runnable)
    {
        runnable.run();
    }
}
