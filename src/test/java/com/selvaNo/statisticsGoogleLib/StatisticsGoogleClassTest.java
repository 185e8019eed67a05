/*
 * Robolectric tests that drive StatisticsGoogleClass with no network and read its hits back from
 * ShadowLog under one tag. The setup makes the tag loggable and clears the active network. Because
 * the hits are logged on the client's own thread, logged polls the log until enough lines appear.
 * hits then requires an exact count. Each test checks the hit fields, the order of the hits, or
 * the log lines that an expected call leaves.
 */
package com.selvaNo.statisticsGoogleLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsGoogleClassTest
{
    private static final String TAG = "GAv4";

    /**
     * The fifth field is the price and the sixth the quantity, as the tr=4.5 and iq=3 checks show
     * (1.5 × 3).
     */
    private static final String[] PURCHASE = {"Gold", "Coins", "gold_1", "EUR", "1.5", "3"};

    @Before
    public void offline()
    {
        // The client logs each hit it takes at debug level; with no network it keeps them.
        ShadowLog.setLoggable(TAG, Log.VERBOSE);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the client has no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Waits for the client's own thread to log count lines that start with start. */
    private static List<String> logged(String start, int count) throws InterruptedException
    {
        List<String> lines = new ArrayList<String>();
        // The loop polls every 50 ms for at most 200 rounds, about 10 seconds. The list is rebuilt
        // each round, so no line is counted twice.
        for (int wait = 0; wait < 200 && lines.size() < count; wait++)
        {
            Thread.sleep(50);
            lines.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TAG))
                if (item.msg.startsWith(start))
                    lines.add(item.msg);
        }
        // More than count lines passes here; fewer fails and prints the lines found.
        assertTrue(lines.toString(), lines.size() >= count);
        return lines;
    }

    /** The hits that the client took, in order; each test sends the hits it counts last. */
    private static List<String> hits(int count) throws InterruptedException
    {
        List<String> hits = logged("Hit delivery requested", count);
        // Unlike logged, any extra hit fails here, such as one from a purchase that should have
        // been refused.
        assertEquals(hits.toString(), count, hits.size());
        return hits;
    }

    private static StatisticsGoogleClass statistics()
    {
        // The activity is built and set up, so the client gets a real one; a null activity has its
        // own test.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new StatisticsGoogleClass(activity, "UA-1", 0);
    }

    @Test
    public void exampleActivitySendsItsHits() throws InterruptedException
    {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Idling runs the task listener from onCreate, which posts the fifth hit.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> hits = hits(5);
        for (String hit : hits)
            assertTrue(hit, hit.contains("tid=UA-0000-1") && hit.contains("cd=Main"));
        assertTrue(hits.get(0).contains("t=screenview"));
        // The value 1 is parsed from the label "1".
        assertTrue(hits.get(1).contains("ec=Action, el=Open, ev=1"));
        assertTrue(hits.get(2).contains("t=transaction"));
        assertTrue(hits.get(3).contains("t=item"));
        assertTrue(hits.get(4).contains("ea=Download"));
        activity.statistics.flush();
        // Offline, flush is expected to log a dispatch of the hits kept locally.
        logged("Dispatching local hits", 1);
    }

    @Test
    public void postEventTakesTheValueFromANumericLabel() throws InterruptedException
    {
        StatisticsGoogleClass statistics = statistics();
        statistics.postEvent("Menu", "Open", "12");
        statistics.postEvent("Menu", "Open", "x");
        statistics.postEvent("Menu", "Open", "");
        List<String> hits = hits(3);
        // "12" gives ev=12; "x" and the empty label both fall back to ev=0.
        assertTrue(hits.get(0).contains("ev=12"));
        assertTrue(hits.get(1).contains("ev=0"));
        assertTrue(hits.get(2).contains("ev=0"));
    }

    @Test
    public void postPurchasesInformationNeedsSixParsableFields() throws InterruptedException
    {
        StatisticsGoogleClass statistics = statistics();
        // With only five fields, no hit is sent.
        statistics.postPurchasesInformation(new String[] {"Gold", "Coins", "gold_1", "EUR", "1.5"}, 5);
        // "cheap" does not parse as a price, so this also sends nothing and only PURCHASE yields
        // the two hits.
        statistics.postPurchasesInformation(new String[] {"Gold", "Coins", "gold_1", "EUR", "cheap", "3"}, 6);
        statistics.postPurchasesInformation(PURCHASE, 6);
        List<String> hits = hits(2);
        // The transaction total is price times quantity: 1.5 × 3 = 4.5.
        assertTrue(hits.get(0), hits.get(0).contains("t=transaction") && hits.get(0).contains("tr=4.5"));
        assertTrue(hits.get(1), hits.get(1).contains("t=item") && hits.get(1).contains("iq=3"));
    }

    @Test
    public void goingInactiveDispatchesPendingHitsThenSendsNothingUntilActiveAgain()
        throws InterruptedException
    {
        StatisticsGoogleClass statistics = statistics();
        statistics.postScreen("A");
        statistics.setActive(false);
        assertFalse(statistics.getActive());
        // Going inactive first dispatches the pending A hit.
        logged("Dispatching local hits", 1);
        statistics.postScreen("B");
        // While inactive, B gives an opt-out log line instead of a hit.
        logged("AppOptOut is set to true", 1);
        statistics.setActive(true);
        statistics.postScreen("C");
        // Exactly two hits, A and C, show that B never became a hit.
        List<String> hits = hits(2);
        assertTrue(hits.get(0).contains("cd=A"));
        assertTrue(hits.get(1).contains("cd=C"));
    }

    @Test
    public void setDispatchIntervalReachesTheClient() throws InterruptedException
    {
        StatisticsGoogleClass statistics = statistics();
        statistics.setDispatchInterval(5);
        assertEquals(5, statistics.getDispatchInterval());
        // The new period is expected to reach the client's log in seconds.
        logged("setLocalDispatchPeriod (sec): 5", 1);
    }

    @Test
    public void writeLogMapsTypesToLevels()
    {
        StatisticsGoogleClass statistics = statistics();
        List<String> lines = new ArrayList<String>();
        GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setLogger(new Logger()
        {
            public void verbose(String text) { lines.add("verbose " + text); }
            public void info(String text) { lines.add("info " + text); }
            public void warn(String text) { lines.add("warn " + text); }
            public void error(String text) { lines.add("error " + text); }
            public void error(Exception exception) { lines.add("error " + exception); }
            public void setLogLevel(int level) {}
            public int getLogLevel() { return Logger.LogLevel.VERBOSE; }
        });
        // Types 1 to 4 map to error, warn, info and verbose. Type 5 writes nothing, because only
        // four lines come before the error from postErrorInformation.
        for (int type = 1; type <= 5; type++)
            statistics.writeLog(type, "text " + type);
        statistics.postErrorInformation("failure", true);
        assertEquals("[error text 1, warn text 2, info text 3, verbose text 4, error failure]",
            lines.toString());
    }

    @Test
    public void withoutAnActivityEveryCallDoesNothing()
    {
        // With a null activity, every call does nothing. The getters keep false and 0 despite the
        // setters, yet isSupported still returns true.
        StatisticsGoogleClass statistics = new StatisticsGoogleClass(null, "UA-1", 30);
        statistics.setActive(true);
        statistics.setDispatchInterval(5);
        statistics.postScreen("A");
        statistics.postEvent("Menu", "Open", "1");
        statistics.postPurchasesInformation(PURCHASE, 6);
        statistics.writeLog(1, "text");
        statistics.flush();
        assertFalse(statistics.getActive());
        assertEquals(0, statistics.getDispatchInterval());
        assertTrue(statistics.isSupported());
    }
}
