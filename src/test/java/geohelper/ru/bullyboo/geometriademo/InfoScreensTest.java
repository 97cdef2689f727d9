/*
 * Covers the About, Help and Update screens through their public views and the intents they start.
 * help opens HelpActivity with a caller name and then drains the main looper, so queued work, such
 * as applying the preset topic, is done before any assert runs.
 */
package geohelper.ru.bullyboo.geometriademo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** About, Help and Update. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private HelpActivity help(String call) {
        Intent intent = new Intent().putExtra("call", call);
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        // Runs the work queued on the main looper during setup; without this, the asserts could
        // see the screen before the topic and its hint are applied.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aboutCountsFiguresAndFormulas() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String text = activity.figures.getText().toString();
        // 25 and 122 are the FigureTable and FormulaTable row counts that DataBaseTest checks.
        assertTrue(text, text.contains("25 фигур") && text.contains("122 формул"));
    }

    @Test
    public void helpPresetsTheTopicByCaller() {
        HelpActivity fromMenu = help("MainActivity");
        // A caller named "MainActivity" presets topic 5 and that topic's hint, while
        // "StartActivity" presets topic 0.
        assertEquals(5, fromMenu.theme_spinner.getSelectedItemPosition());
        assertEquals(fromMenu.getResources().getStringArray(R.array.help_spinner_hint)[5], fromMenu.text_message.getHint().toString());
        assertEquals(0, help("StartActivity").theme_spinner.getSelectedItemPosition());
    }

    @Test
    public void helpSendsTheMessageWithTheTypedSubject() {
        HelpActivity activity = help("MainActivity");
        assertNull(activity.theme_edit.getParent());
        activity.theme_spinner.setSelection(7);
        // Selecting topic 7 takes effect only after the looper runs. It then swaps the spinner for
        // a free-text subject field in helpLL.
        ShadowLooper.idleMainLooper();
        assertSame(activity.helpLL, activity.theme_edit.getParent());
        assertNull(activity.theme_spinner.getParent());

        activity.theme_edit.setText("Тема");
        activity.text_message.setText("Текст");
        // send wraps an ACTION_SEND intent, carrying the address, typed subject and text, in a
        // chooser, and then finishes the activity.
        activity.send.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Тема", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Текст", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateBuyOpensTheStoreListing() {
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        activity.buy.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // buy starts a view intent for the store page of the package named without the demo
        // suffix.
        assertEquals("market://details?id=geohelper.ru.bullyboo.geometria", intent.getDataString());
    }
}
