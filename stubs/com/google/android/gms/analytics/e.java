package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the analytics client's tracker: it queues each hit in its b with the tracking id
 * and the current screen name.
 */
public class e
{
    private final b analytics;
    private final String trackingId;
    private String screenName;

    e(b analytics, String trackingId)
    {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void a(String screenName)
    {
        this.screenName = screenName;
    }

    /** Queues a copy of the hit; while b is opted out the hit is dropped. */
    public void a(Map<String, String> hit)
    {
        if (analytics.e())
            return;
        Map<String, String> copy = new TreeMap<String, String>(hit);
        copy.put("trackingId", trackingId);
        if (screenName != null)
            copy.put("screenName", screenName);
        analytics.add(copy);
    }
}
