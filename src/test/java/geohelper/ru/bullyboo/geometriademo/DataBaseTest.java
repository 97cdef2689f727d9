/*
 * Opens DataBase once under Robolectric and checks that the first open creates its three tables
 * and fills them from resources. It counts the rows of each table, then reads one FormulaTable row
 * back as a single joined string.
 */
package geohelper.ru.bullyboo.geometriademo;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    /**
     * Reads the one row that count(*) returns; the table name is joined into the SQL, so only
     * fixed names are passed in.
     */
    private long count(SQLiteDatabase sql, String table) {
        Cursor cursor = sql.rawQuery("select count(*) from " + table, null);
        cursor.moveToFirst();
        long n = cursor.getLong(0);
        cursor.close();
        return n;
    }

    @Test
    public void firstOpenCreatesAndFillsTheTablesFromResources() {
        SQLiteDatabase sql = new DataBase(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // These counts match the figure and formula totals that AboutActivity shows in
        // InfoScreensTest.
        assertEquals(122, count(sql, "FormulaTable"));
        assertEquals(25, count(sql, "FigureTable"));
        assertEquals(173, count(sql, "PeremTable"));

        Cursor row = sql.rawQuery("select Figure, FigureType, FigureSearch, FigureParam, FigureCount, FigureImage, FormulImage"
                + " from FormulaTable where _id = ?", new String[]{"18"});
        row.moveToFirst();
        // The seven columns are joined with "|", but FigureCount itself holds "|" separators, so
        // the string is compared whole rather than split. Row 18 has picture codes 2 and 18.
        assertEquals("Треугольник|Прямоугольный|c|ab|a*a|b*b|1.+2.|_3.||2|18", row.getString(0) + "|" + row.getString(1)
                + "|" + row.getString(2) + "|" + row.getString(3) + "|" + row.getString(4) + "|" + row.getInt(5) + "|" + row.getInt(6));
        row.close();
    }
}
