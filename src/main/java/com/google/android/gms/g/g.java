/*
 * Internal callback that the listener queue h invokes once per queued listener; e implements it.
 */
package com.google.android.gms.g;

import android.support.annotation.NonNull;

interface g<TResult>
{

    public abstract void a(@NonNull b<TResult> task);
}
