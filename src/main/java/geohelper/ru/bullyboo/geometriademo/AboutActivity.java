/*
 * Builds a full-screen about page whose three labels use a font loaded from the assets, and fills
 * one label with text that includes the formula count read from FormulaTable. Analytics screen
 * views are sent from onResume, so every return to this page is counted, not only its creation.
 */
package geohelper.ru.bullyboo.geometriademo;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AboutActivity extends Activity
{
    TextView figures, theme, text;
    Typeface tf;
    DataBase data;
    SQLiteDatabase sql;
    GoogleAnalytics application;
    Tracker mTracker;
    @Override
    public void onBackPressed()
    {
        // The slide animation takes effect because overridePendingTransition runs directly after
        // finish, replacing the default exit transition.
        finish();
        overridePendingTransition(R.anim.start_activity_x_l, R.anim.end_activity_x_l);
    }
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title bar is removed
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.about);
        application = GoogleAnalytics.getInstance(this);
        mTracker = application.newTracker("UA-00000000-0");
        tf = Typeface.createFromAsset(getAssets(), "fonts/JakobCB.TTF");
        theme = (TextView)findViewById(R.id.theme);
        text = (TextView)findViewById(R.id.text);
        figures = (TextView) findViewById(R.id.figures);
        theme.setTypeface(tf);
        text.setTypeface(tf);
        figures.setTypeface(tf);
        int form = 0;
        data = new DataBase(this);
        sql = data .getReadableDatabase();
        Cursor cursor = sql.query("FormulaTable", null, null, null,null,null,null,null);

        // the last row's id is the number of formulas
        cursor.moveToLast();
        // Assumes FormulaTable holds at least one row; on an empty table the cursor has no current
        // row to read from.
        form = cursor.getInt(cursor.getColumnIndex("_id"));
        cursor.close();
        data.close();
        // The figure count is a fixed 25 in the text, while the formula count comes from the query
        // above.
        figures.setText(getResources().getString(R.string.about_text1)+"\n\n"+25+" "+getResources().getString(R.string.about_fig)+"\n\n"+form+" "+getResources().getString(R.string.about_form));
    }


    @Override
    protected void onResume()
    {

        super.onResume();
        mTracker.setScreenName("Экран О приложении");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
