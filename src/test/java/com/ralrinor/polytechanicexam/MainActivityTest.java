/*
 * Checks that launching MainActivity shows the branch grid. All four branch titles must appear
 * among the window's texts, which Screen.texts gathers after the pending fragment transaction
 * runs.
 */
package com.ralrinor.polytechanicexam;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheBranchGrid() {
        List<String> texts = Screen.texts(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("COMPUTER SCIENCE", "CIVIL ENGINEERING",
                "ELECTRICAL ENGINEERING", "ELECTRONIC ENGINEERING")));
    }
}
