package com.selvaNo.statisticsGoogleLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.analytics.b;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsGoogleClassTest
{
    private static final String[] PURCHASE = {"Gold", "Coins", "gold_1", "EUR", "1.5", "3"};

    /** The hits that the stand-in client sent, each a line of the device log. */
    private static List<String> hits()
    {
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(b.TAG))
            if (item.msg.startsWith("{"))
                hits.add(item.msg);
        return hits;
    }

    private static StatisticsGoogleClass statistics(long dispatchInterval)
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new StatisticsGoogleClass(activity, "UA-1", dispatchInterval);
    }

    @Test
    public void exampleActivitySendsItsHitsOnFlush()
    {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hits().isEmpty());
        activity.statistics.flush();
        List<String> hits = hits();
        assertEquals(5, hits.size());
        for (String hit : hits)
            assertTrue(hit, hit.contains("trackingId=UA-0000-1") && hit.contains("screenName=Main"));
        assertTrue(hits.get(0).contains("hitType=screenview"));
        assertTrue(hits.get(1).contains("value=1"));
        assertTrue(hits.get(2).contains("hitType=transaction"));
        assertTrue(hits.get(3).contains("hitType=item"));
        assertTrue(hits.get(4).contains("action=Download"));
    }

    @Test
    public void postEventTakesTheValueFromANumericLabel()
    {
        StatisticsGoogleClass statistics = statistics(0);
        statistics.postEvent("Menu", "Open", "12");
        statistics.postEvent("Menu", "Open", "x");
        statistics.postEvent("Menu", "Open", "");
        statistics.flush();
        List<String> hits = hits();
        assertTrue(hits.get(0).contains("value=12"));
        assertTrue(hits.get(1).contains("value=0"));
        assertTrue(hits.get(2).contains("value=0"));
    }

    @Test
    public void postPurchasesInformationNeedsSixParsableFields()
    {
        StatisticsGoogleClass statistics = statistics(0);
        statistics.postPurchasesInformation(PURCHASE, 6);
        statistics.postPurchasesInformation(new String[] {"Gold", "Coins", "gold_1", "EUR", "1.5"}, 5);
        statistics.postPurchasesInformation(new String[] {"Gold", "Coins", "gold_1", "EUR", "cheap", "3"}, 6);
        statistics.flush();
        List<String> hits = hits();
        assertEquals(2, hits.size());
        assertTrue(hits.get(0), hits.get(0).contains("hitType=transaction") && hits.get(0).contains("revenue=4.5"));
        assertTrue(hits.get(1), hits.get(1).contains("hitType=item") && hits.get(1).contains("quantity=3"));
    }

    @Test
    public void goingInactiveSendsPendingHitsThenNothingUntilActiveAgain()
    {
        StatisticsGoogleClass statistics = statistics(0);
        statistics.postScreen("A");
        statistics.setActive(false);
        assertFalse(statistics.getActive());
        assertEquals(1, hits().size());
        statistics.postScreen("B");
        statistics.flush();
        assertEquals(1, hits().size());
        statistics.setActive(true);
        statistics.postScreen("C");
        statistics.flush();
        assertEquals(2, hits().size());
        assertTrue(hits().get(1).contains("screenName=C"));
    }

    @Test
    public void aQueuedHitIsSentOnceTheDispatchIntervalPasses()
    {
        StatisticsGoogleClass statistics = statistics(0);
        statistics.setDispatchInterval(5);
        assertEquals(5, statistics.getDispatchInterval());
        statistics.postScreen("A");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(hits().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, hits().size());
    }

    @Test
    public void writeLogMapsTypesToLevels()
    {
        StatisticsGoogleClass statistics = statistics(0);
        for (int type = 1; type <= 5; type++)
            statistics.writeLog(type, "text " + type);
        statistics.postErrorInformation("failure", true);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(b.TAG);
        int[] levels = {Log.ERROR, Log.WARN, Log.INFO, Log.VERBOSE, Log.ERROR};
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++)
            assertEquals(levels[i], logs.get(i).type);
        assertEquals("failure", logs.get(4).msg);
    }

    @Test
    public void withoutAnActivityEveryCallDoesNothing()
    {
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
        assertTrue(ShadowLog.getLogsForTag(b.TAG).isEmpty());
    }
}
