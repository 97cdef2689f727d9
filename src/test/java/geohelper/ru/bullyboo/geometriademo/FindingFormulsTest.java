/*
 * Tests FindingFormuls.Formula, which evaluates a "|"-separated list of steps against variable
 * names and their values. It returns the worked steps as text, and lastAnswer gives the final
 * number. Later steps refer to earlier results as "1.", "2." and so on.
 */
package geohelper.ru.bullyboo.geometriademo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindingFormulsTest {

    private float answer(String count, String param, float... values) {
        // A new instance for each call keeps one call's results from leaking into the next.
        FindingFormuls findForm = new FindingFormuls();
        findForm.Formula(count, param, values);
        return findForm.lastAnswer();
    }

    @Test
    public void heronShowsEachStepAndReadsEarlierResults() {
        FindingFormuls findForm = new FindingFormuls();
        // For sides 3, 4 and 5, the steps give s = 6, then 3, 2 and 1, their product 36, and the
        // root 6.
        String steps = findForm.Formula("a+b+c/2|1.-a|1.-b|1.-c|1.*2.*3.*4.|_5.|", "abc", new float[]{3, 4, 5, 0});
        assertTrue(steps, steps.startsWith("1). a + b + c / 2.0 = 3.0 + 4.0 + 5.0 / 2.0 = 6.0\n2). 6.0 - a"));
        assertEquals(6f, findForm.lastAnswer(), 1e-5);

        steps = new FindingFormuls().Formula("a*b|1.|", "ab", new float[]{2, 3});
        assertTrue(steps, steps.startsWith("1). a * b = 2.0 * 3.0 = 6.0\n2). 6.0 = 6.0"));
    }

    @Test
    public void operatorsChainLeftToRight() {
        // There is no precedence: (3 + 4 + 5) / 2 = 6, not 3 + 4 + 2.5. Likewise (10 − 4) · 2 =
        // 12.
        assertEquals(((3f + 4f) + 5f) / 2f, answer("a+b+c/2|", "abc", 3, 4, 5), 1e-5);
        assertEquals((10f - 4f) * 2f, answer("a-b*2|", "ab", 10, 4), 1e-5);
    }

    @Test
    public void subscriptedVariablesReadTheirOwnFields() {
        // "d2" reads the second field (8), so 8 − 6 = 2; "a2" reads 3 from "a1a2h", and 3 + 4 = 7.
        assertEquals(2f, answer("d2-d1|", "d1d2", 6, 8), 1e-5);
        assertEquals(7f, answer("a2+h|", "a1a2h", 1, 3, 4), 1e-5);
    }

    @Test
    public void piIsReadFromTheSlotAfterTheFields() {
        // z takes the value in the slot after R, so the result is 2 · 2 · 3.14.
        assertEquals(4f * 3.14f, answer("R*R*z|", "Rz", 2, 3.14f), 1e-4);
    }

    @Test
    public void functionStepsWorkInDegrees() {
        // In degrees, % of 30 gives 0.5, $ of 45 gives 1, and _ of 9 gives 3. Then "!1." turns
        // step 1's result, 1.5 − 4 = −2.5, into 2.5.
        assertEquals(0.5f, answer("%u|", "u", 30), 1e-5);
        assertEquals(1f, answer("$u|", "u", 45), 1e-5);
        assertEquals(3f, answer("_a|", "a", 9), 1e-5);
        assertEquals(2.5f, answer("a-b|!1.|", "ab", 1.5f, 4), 1e-5);
    }

    @Test
    public void inverseFunctionsReturnDegrees() {
        // The dotted forms invert: 0.5 gives 30 through %, 0.5 gives 60 through #, and 1 gives 45
        // through $.
        assertEquals(30f, answer("%.a|", "a", 0.5f), 1e-3);
        assertEquals(60f, answer("#.a|", "a", 0.5f), 1e-3);
        assertEquals(45f, answer("$.a|", "a", 1), 1e-3);
    }
}
