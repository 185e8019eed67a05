/*
 * Wraps one Google Analytics instance and one tracker built from the activity's application
 * context and property key; every other method acts only when they exist. Screens, events and
 * purchases are sent as tracker hits, error text goes to the analytics logger, and setActive and
 * flush control dispatch of queued hits.
 */
package com.selvaNo.statisticsGoogleLib;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.Keep;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

@Keep
public class StatisticsGoogleClass
{
    private GoogleAnalytics m_statistics;
    private Tracker m_tracker;
    private Activity m_activity;
    private String m_appKey;
	private long m_dispatchInterval;

    public StatisticsGoogleClass(Activity activity, String appKey, long dispatchInterval)
    {
    	m_activity = activity;
        m_appKey = appKey;
		System.out.println(this + ".StatisticsGoogleClass() m_appKey = " + m_appKey);
		m_dispatchInterval = dispatchInterval;
		// With a null activity both objects stay null, so later calls do nothing and the getters
		// report inactive and an interval of 0.
		if (m_activity != null)
		{
			m_statistics = GoogleAnalytics.getInstance(m_activity.getApplicationContext());
			// The int cast keeps only the low 32 bits, so an interval of 4294967297 becomes 1.
			m_statistics.setLocalDispatchPeriod((int)m_dispatchInterval);
			m_statistics.setDryRun(false);
			m_statistics.setAppOptOut(false);
			m_tracker = m_statistics.newTracker(m_appKey);
		}
    }

    public boolean isSupported()
	{
        // The check uses only the API level and does not check whether the tracker exists.
        return (Build.VERSION.SDK_INT >= 14);
    }

    public boolean getActive()
    {
        // Active only when both objects exist and getAppOptOut() returns false.
        return (m_statistics != null) && (m_tracker != null) && (!m_statistics.getAppOptOut());
    }

    public void setActive(boolean active)
    {
    	if (m_statistics != null)
    	{
			// dispatchLocalHits() is called only on a change from active to inactive, before
			// setAppOptOut(true).
			if ((getActive()) && (!active))
				m_statistics.dispatchLocalHits();
    		// Opt-out is the inverse of active, e.g. setActive(true) clears it.
    		m_statistics.setAppOptOut(!active);
    	}
    }

    public long getDispatchInterval()
    {
    	// Returns the last accepted value, not one read back from the library.
    	return (m_statistics != null) ? m_dispatchInterval : 0;
    }

    public void setDispatchInterval(long dispatchInterval)
    {
    	if ((m_statistics != null) && (m_tracker != null))
    	{
    		m_dispatchInterval = dispatchInterval;
    		m_statistics.setLocalDispatchPeriod((int)m_dispatchInterval);
    	}
    }

    public void postScreen(String screenName)
    {
    	if (m_tracker != null)
		{
			// The screen name is set on the tracker before the screen-view hit is built, so the
			// hit carries it.
			m_tracker.setScreenName(screenName);
			System.out.println(this + ".postScreen(" + screenName + ")");
			m_tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

    public void postEvent(String category, String action, String label)
    {
    	if (m_tracker != null)
		{
			int value = 0;
			// The label becomes the event value: "42" gives 42, while "" or "abc" gives 0.
			if (!label.isEmpty())
			{
				try
				{
			        value = Integer.parseInt(label);
			    }
			    catch (NumberFormatException e)
				{
			    }
			}
			System.out.println(this + ".postEvent(" + category + ", " + action + ", " + label + ")");
			// Uses the fixed category "Action", the caller's category as the action and the
			// caller's action as the label; the caller's label only feeds the value.
			m_tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction(category).setLabel(action).setValue(value).build());
		}
	}

    public void postErrorInformation(String errorInformation, boolean lastChance)
	{
		// Error text goes to the analytics logger at type 1, the error level, and is not sent as a
		// hit.
		writeLog(1, errorInformation);
	}

    public void postPurchasesInformation(String[] purchasesInformation, long length)
    {
        // Expects exactly six entries in order: name, category, id, currency code, price and
        // quantity.
        if ((m_tracker != null) && (length == 6))
		{
            try
			{
                String name = purchasesInformation[0];
                String categoryName = purchasesInformation[1];
                String id = purchasesInformation[2];
                String currencyCode = purchasesInformation[3];
                // Both numbers are parsed before either hit is sent, so a bad price or quantity
                // sends nothing.
                float price = Float.parseFloat(purchasesInformation[4]);
                int quantity = Integer.parseInt(purchasesInformation[5]);
				// Revenue is quantity times price, e.g. 2 × 0.99 gives 1.98; tax and shipping are
				// zero.
				m_tracker.send(new HitBuilders.TransactionBuilder().setTransactionId(name).setAffiliation("App Store").setRevenue(quantity * price).setTax(0.0).setShipping(0.0).setCurrencyCode(currencyCode).build());
				// The item hit reuses name as the transaction ID, which ties it to the transaction
				// hit, with id as the item name and category as the SKU.
				m_tracker.send(new HitBuilders.ItemBuilder().setTransactionId(name).setName(id).setSku(categoryName).setCategory("In-App Purchase").setPrice(price).setQuantity(quantity).setCurrencyCode(currencyCode).build());
            }
            catch (Exception e) {}
		}
	}

    public void postExtension(String extension)
    {
		if (m_tracker != null)
    	{
    	}
    }

    public void postApplicationLaunchParameters(String parameters)
	{
	}

    public void writeLog(int messageType, String text)
    {
        if ((m_statistics != null) && (m_tracker != null))
		{
			// When getLogger() returns null, nothing is written.
			Logger logger = m_statistics.getLogger();
			if (logger == null)
				return;
			// Types 1 to 4 map to error, warn, info and verbose; any other value writes nothing.
			switch (messageType)
			{
				case 1:
					logger.error(text);
					break;
				case 2:
					logger.warn(text);
					break;
				case 3:
					logger.info(text);
					break;
				case 4:
					logger.verbose(text);
					break;
			}
		}
    }

    public void flush()
	{
    	// Sends queued hits now instead of waiting for the dispatch period.
    	if ((m_statistics != null) && (m_tracker != null))
    		m_statistics.dispatchLocalHits();
	}
}
