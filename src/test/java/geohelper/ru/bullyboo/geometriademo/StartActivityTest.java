/*
 * Opens StartActivity with a formula id and checks which inputs it shows, the solution it prints,
 * and how it handles bad input. Id 1 asks for three sides; id 69 asks for R and shows a π spinner.
 * The legend and help buttons are checked on id 69.
 */
package geohelper.ru.bullyboo.geometriademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StartActivity open(int id) {
        return Robolectric.buildActivity(StartActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void heronAsksForThreeSidesAndShowsTheSolution() {
        StartActivity activity = open(1);
        // Id 1 needs a, b and c: three fields get hints, perem4 stays detached, and tr4 stays
        // empty.
        assertEquals("Введите a", activity.perem1.getHint().toString());
        assertEquals("Введите c", activity.perem3.getHint().toString());
        assertNull(activity.perem4.getParent());
        assertEquals(0, activity.tr4.getChildCount());

        activity.perem1.setText("3");
        activity.perem2.setText("4");
        activity.perem3.setText("5");
        activity.count.performClick();
        String result = activity.result.getText().toString();
        // The result is the worked steps followed by "Ответ: " and the answer, which is 6.0 for
        // sides 3, 4 and 5.
        assertTrue(result, result.startsWith("1). a + b + c / 2.0") && result.endsWith("Ответ: 6.0"));
    }

    @Test
    public void anEmptyOrUnreadableNeededFieldShowsAToastAndNoAnswer() {
        StartActivity activity = open(1);
        activity.perem1.setText("3");
        activity.perem2.setText("4");
        activity.count.performClick();
        // With the third field empty, counting shows a toast and leaves the result blank.
        assertEquals("Заполните все поля", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.result.getText().toString());

        // "-" cannot be read as a number, so a second toast appears and the result stays blank.
        activity.perem3.setText("-");
        activity.count.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", activity.result.getText().toString());
    }

    @Test
    public void piFormulaShowsTheSpinnerAndUsesItsValue() {
        StartActivity activity = open(69);
        assertEquals("Введите R", activity.perem1.getHint().toString());
        assertNull(activity.perem2.getParent());
        // Id 69 needs only R, and tr4 holds the two views of the π spinner.
        assertEquals(2, activity.tr4.getChildCount());

        activity.perem1.setText("2");
        activity.count.performClick();
        // With R = 2, the answer is 2 · 2 · π, printed as 12.56637.
        assertTrue(activity.result.getText().toString().endsWith("Ответ: 12.56637"));
    }

    @Test
    public void legendAndHelpButtons() {
        StartActivity activity = open(69);
        activity.oboznach.performClick();
        // Each legend line starts with a newline, including the first one.
        assertEquals("\nR — радиус\nπ — число пи", activity.obo.getText().toString());

        activity.help.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        // The caller name "StartActivity" makes HelpActivity preset topic 0, as InfoScreensTest
        // checks.
        assertEquals("StartActivity", intent.getStringExtra("call"));
    }
}
