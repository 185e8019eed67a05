/*
 * Robolectric tests of the task classes in this package. One checks when each listener runs:
 * listeners with no executor wait for the main looper, and an inline executor runs at once. The
 * other checks the errors for completing a task twice or with a null exception.
 */
package com.google.android.gms.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest
{

    @Test
    public void listenersRunOnceEachOnTheirExecutor()
    {
        c<String> source = new c<String>();
        List<String> calls = new ArrayList<String>();
        // This listener is added before completion, yet it still waits for the main looper.
        source.a().a(task -> calls.add("before"));
        source.a("done");
        source.a().a(task -> calls.add("after"));
        // Runnable::run calls the listener on this thread, so "inline" is recorded before either
        // earlier listener.
        source.a().a(Runnable::run, task -> calls.add("inline"));
        assertEquals(Arrays.asList("inline"), calls);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("inline", "before", "after"), calls);
    }

    @Test
    public void completingTwiceIsRefused()
    {
        c<String> source = new c<String>();
        source.a("first");
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> source.a("second"));
        assertEquals("Task is already complete", twice.getMessage());
        // A late exception gives false instead of throwing, unlike a second a(result).
        assertFalse(source.b(new Exception("late")));
        // A fresh, uncompleted task still refuses a null exception.
        NullPointerException noException = assertThrows(NullPointerException.class,
            () -> new c<String>().a((Exception) null));
        assertEquals("Exception must not be null", noException.getMessage());
    }
}
