/*
 * Checks that the manifest's launcher is the menu and that each of its buttons starts its screen;
 * Flow.next asserts the class of the last started intent.
 */
package com.renvevik.manifestivalframes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void launcherOpensFramesPageAndMyCreations() throws Exception {
        Activity menu = Flow.launcher();
        assertTrue(menu instanceof ButtonMenu_Festival);
        menu.findViewById(R.id.start).performClick();
        Flow.next(menu, FramesPage_Festival.class);
        menu.findViewById(R.id.mycreation).performClick();
        Flow.next(menu, MyCreation_Festival.class);
    }
}
