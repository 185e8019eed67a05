package com.google.android.gms.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics client's logger: writes to the device log under b.TAG.
 */
public class d
{

    public void a(String text)
    {
        Log.v(b.TAG, text);
    }

    public void b(String text)
    {
        Log.i(b.TAG, text);
    }

    public void c(String text)
    {
        Log.w(b.TAG, text);
    }

    public void d(String text)
    {
        Log.e(b.TAG, text);
    }
}
