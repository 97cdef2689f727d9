/*
 * Checks MainActivity's staged menu. After create alone, only the first item is filled in.
 * Resuming and idling the looper lets the chained animations add the other items and then "up".
 * Each item's click then starts its own screen, with the help item passing its caller name.
 */
package geohelper.ru.bullyboo.geometriademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void itemsAppearOneAfterAnotherThenUpAndEachOpensItsScreen() {
        // Only create has run, so no animation has fired yet: start holds its two children, the
        // other items are empty, and up is detached.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertEquals(2, activity.start.getChildCount());
        assertEquals(0, activity.about.getChildCount() + activity.help.getChildCount() + activity.exit.getChildCount());
        assertNull(activity.up.getParent());

        // each image animation, when it ends, adds and starts the next item; the last one adds "up"
        controller.start().postCreate(null).resume().visible();
        // Three seconds of looper time let the whole chain finish, leaving num_anim at 3.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(3, activity.num_anim);
        assertSame(activity.text2, activity.about.getChildAt(1));
        assertSame(activity.im3, activity.help.getChildAt(0));
        assertSame(activity.text4, activity.exit.getChildAt(1));
        assertSame(activity.layout, activity.up.getParent());

        activity.start.performClick();
        // Each click starts one intent, and started consumes them in order, so each check reads
        // the intent from the click just before it.
        assertEquals(ChoiceFigureActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.about.performClick();
        assertEquals(AboutActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.help.performClick();
        Intent help = started(activity);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // HelpActivity uses this caller name to preset its topic, which is 5 for this caller in
        // InfoScreensTest.
        assertEquals("MainActivity", help.getStringExtra("call"));
        activity.up.performClick();
        assertEquals(UpdateActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    private Intent started(MainActivity activity) {
        // Returns null if the last click started nothing, and the getComponent call in the check
        // then fails.
        return shadowOf(activity).getNextStartedActivity();
    }
}
