package com.ralrinor.polytechanicexam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: builds MainActivity under Robolectric, the app's host here, and prints each
 * text that its screen shows, one a line. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Screen.texts(Robolectric.buildActivity(MainActivity.class).setup().get()).forEach(System.out::println);
    }
}
