package com.google.android.gms.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the analytics client's instance. The collection server can't be had, so a
 * dispatched hit is written as one line to the device log, at INFO under the tag TAG.
 */
public class b
{
    public static final String TAG = "Analytics";

    private static final Map<Context, b> instances = new WeakHashMap<Context, b>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Map<String, String>> queue = new ArrayList<Map<String, String>>();
    private final d logger = new d();
    private int dispatchPeriod;
    private boolean dryRun;
    private boolean optOut;

    /** The same instance for the same application context. */
    public static synchronized b a(Context context)
    {
        Context application = context.getApplicationContext();
        b instance = instances.get(application);
        if (instance == null)
        {
            instance = new b();
            instances.put(application, instance);
        }
        return instance;
    }

    /** Seconds after which a queued hit is dispatched by itself; 0 or less: only by g(). */
    public void a(int seconds)
    {
        dispatchPeriod = seconds;
    }

    public void a(boolean dryRun)
    {
        this.dryRun = dryRun;
    }

    public void b(boolean optOut)
    {
        this.optOut = optOut;
    }

    public boolean e()
    {
        return optOut;
    }

    public e a(String trackingId)
    {
        return new e(this, trackingId);
    }

    public d f()
    {
        return logger;
    }

    /** Dispatches the queued hits now (a dry run drops them) and empties the queue. */
    public synchronized void g()
    {
        for (Map<String, String> hit : queue)
            if (!dryRun)
                Log.i(TAG, hit.toString());
        queue.clear();
    }

    synchronized void add(Map<String, String> hit)
    {
        queue.add(hit);
        if (dispatchPeriod > 0)
            handler.postDelayed(this::g, dispatchPeriod * 1000L);
    }
}
