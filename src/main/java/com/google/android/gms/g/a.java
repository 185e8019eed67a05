/*
 * Completion callback that receives the finished task b when listeners run.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

public interface a<TResult>
{
    public abstract void a(@NonNull b<TResult> task);
}
