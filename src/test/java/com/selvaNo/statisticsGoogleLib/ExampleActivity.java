/*
 * Activity whose onCreate sends the five hits that StatisticsGoogleClassTest expects, in order:
 * screenview, event, transaction, item, and finally the Download event.
 */
package com.selvaNo.statisticsGoogleLib;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.g.a;
import com.google.android.gms.g.b;
import com.google.android.gms.g.c;

/**
 * The README's example: an app's Activity that posts a screen, an event and a purchase, and
 * posts one more event when a task completes.
 */
public class ExampleActivity extends Activity
{
    StatisticsGoogleClass statistics;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The tests check that every hit carries this tracking id.
        statistics = new StatisticsGoogleClass(this, "UA-0000-1", 30);
        statistics.postScreen("Main");
        statistics.postEvent("Menu", "Open", "1");
        // Price 1.5 and quantity 3 give a transaction hit with tr=4.5 and an item hit.
        statistics.postPurchasesInformation(
            new String[] {"Gold", "Coins", "gold_1", "EUR", "1.5", "3"}, 6);

        c<String> download = new c<String>();
        download.a().a(new a<String>()
        {
            @Override
            public void a(b<String> task)
            {
                statistics.postEvent("Download", "Done", "");
            }
        });
        // The listener runs later from the main looper, so its hit comes last.
        download.a("level2.dat");
    }
}
