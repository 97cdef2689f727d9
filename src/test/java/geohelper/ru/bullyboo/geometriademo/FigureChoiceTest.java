/*
 * Drives ChoiceFigureActivity and SetActivity under Robolectric through SetActivity's public views
 * and the intents it starts. open passes the same two extras that the figure list sends. labels
 * reads the search buttons in seachLL. chosenId presses formula and returns the "id" that reaches
 * StartActivity. The triangle case goes through a type step first, while the square lists its
 * targets at once and browses their formulas with next and back.
 */
package geohelper.ru.bullyboo.geometriademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ChoiceFigureActivity and SetActivity. */
@RunWith(RobolectricTestRunner.class)
public class FigureChoiceTest {

    private SetActivity open(String figure, int level) {
        Intent intent = new Intent().putExtra("фигура", figure).putExtra("левел", level);
        return Robolectric.buildActivity(SetActivity.class, intent).setup().get();
    }

    private String labels(SetActivity activity) {
        StringBuilder labels = new StringBuilder();
        // Button texts are read in child order and joined with single spaces; trim drops only the
        // trailing space.
        for (int i = 0; i < activity.seachLL.getChildCount(); i++) {
            labels.append(((Button) activity.seachLL.getChildAt(i)).getText()).append(' ');
        }
        return labels.toString().trim();
    }

    private int chosenId(SetActivity activity) {
        activity.formula.performClick();
        // Each call consumes the next started intent, so it is called once after each selection; a
        // missing "id" extra reads as 0.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("id", 0);
    }

    @Test
    public void tappingAFigureOpensItsFormulaChoice() {
        ChoiceFigureActivity activity = Robolectric.buildActivity(ChoiceFigureActivity.class).setup().get();
        activity.findViewById(R.id.circle).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Круг", intent.getStringExtra("фигура"));
        assertEquals(3, intent.getIntExtra("левел", 0));
    }

    @Test
    public void triangleTypeListsItsTargetsAndAFormulaOpensTheCalculation() {
        SetActivity activity = open("Треугольник", 1);
        assertEquals("Выберите вид фигуры", activity.figureName.getText().toString());
        assertEquals(4, activity.typeLL.getChildCount());
        // A triangle offers four types in typeLL, and type5 is never attached.
        assertNull(activity.type5.getParent());

        activity.type2.performClick();
        assertEquals("Треугольник\nПрямоугольный", activity.figureName.getText().toString());
        // Choosing type2 puts the figure and the type on two lines of the title and lists seven
        // targets.
        assertEquals("S P h R r α c", labels(activity));

        activity.param7.performClick();
        // param7 is the seventh label, "c". Its formula id 18 is the right-triangle row with
        // search "c" that DataBaseTest reads.
        assertEquals(18, chosenId(activity));
    }

    @Test
    public void squareListsTargetsAtOnceAndBrowsesFormulasOfATarget() {
        SetActivity activity = open("Квадрат", 2);
        assertEquals("Квадрат", activity.figureName.getText().toString());
        // A square has no type step: type1 sits in typeLL, type2 stays detached, and the targets
        // are listed straight away.
        assertSame(activity.typeLL, activity.type1.getParent());
        assertNull(activity.type2.getParent());
        assertEquals("S P d r", labels(activity));

        activity.param1.performClick();
        assertEquals(19, chosenId(activity));
        activity.next.performClick();
        activity.next.performClick();
        // Starting from target S at id 19, two presses of next land on 20, and one back returns to
        // 19.
        assertEquals(20, chosenId(activity));
        activity.back.performClick();
        assertEquals(19, chosenId(activity));

        // obo_but toggles the legend: the first press fills obo with the symbol meanings, and the
        // second removes obo from the layout.
        activity.obo_but.performClick();
        String legend = activity.obo.getText().toString();
        assertTrue(legend, legend.contains("S — площадь квадрата") && legend.contains("r — радиус вписанной окружности"));
        activity.obo_but.performClick();
        assertNull(activity.obo.getParent());
    }
}
