/*
 * Shows a full-screen list of sixteen figures and sends the user on to SetActivity for the one
 * tapped. onCreate loads one asset font and applies it to the title and to every item. It also
 * gives each item a click listener that reads the name and the code at that item's index. The
 * analytics tracker made in onCreate is used on every onResume to send a screen-view hit. Back
 * finishes the screen with a vertical slide instead of the default exit.
 */
package geohelper.ru.bullyboo.geometriademo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Figure choice screen: a tap on one of the 16 figures opens SetActivity with the figure's name
 * ("фигура") and its picture code ("левел", as SetActivity.setImageType numbers it).
 */
public class ChoiceFigureActivity extends Activity {

    //пункты списка, названия фигур и коды их картинок, в одном порядке
    int[] items = {R.id.triangle, R.id.quadrate, R.id.rectangle, R.id.parallelogram, R.id.rhombus,
            R.id.trapezium, R.id.circle, R.id.polygon, R.id.ball, R.id.piramida, R.id.parallelepiped,
            R.id.kub, R.id.konus, R.id.cilindr, R.id.prizma, R.id.tetraedr};
    int[] names = {R.string.triangle_name, R.string.quadrate_name, R.string.rectangle_name,
            R.string.parallelogram_name, R.string.rhombus_name, R.string.trapezium_name,
            R.string.circle_name, R.string.polygon_name, R.string.ball_name, R.string.piramida_name,
            R.string.parallelepiped_name, R.string.kub_name, R.string.konus_name,
            R.string.cilindr_name, R.string.prizma_name, R.string.tetraedr_name};
    /**
     * The codes do not follow list order: circle is at index 6 and gets 3, and ball is at index 8
     * and gets 26. The three arrays are matched only by index. A new figure needs an entry at the
     * same position in all three, or tapping it reads past the end of names or levels.
     */
    int[] levels = {1, 2, 4, 7, 8, 5, 3, 6, 26, 25, 28, 27, 29, 30, 31, 32};

    Typeface tf;
    GoogleAnalytics application;
    /**
     * Created in onCreate and used in onResume, which always runs after onCreate, so it is set by
     * the time a hit is sent.
     */
    Tracker mTracker;

    @Override
    public void onBackPressed() {
        finish();
        // Placed straight after finish so that this slide replaces the default exit animation.
        overridePendingTransition(R.anim.start_activity_y_b, R.anim.end_activity_y_b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout has to be inflated before the findViewById calls below can find the title and
        // the items.
        setContentView(R.layout.choice);

        application = GoogleAnalytics.getInstance(this);
        mTracker = application.newTracker("UA-00000000-0");

        tf = Typeface.createFromAsset(getAssets(), "fonts/JakobCB.TTF");
        ((TextView) findViewById(R.id.title)).setTypeface(tf);

        for (int i = 0; i < items.length; i++) {
            // Each listener needs its own final copy of the index; the loop variable itself cannot
            // be captured by the anonymous class.
            final int figure = i;
            // Every id in items must be a TextView in the choice layout; a missing id returns null
            // and fails at setTypeface.
            TextView item = (TextView) findViewById(items[i]);
            item.setTypeface(tf);
            item.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(ChoiceFigureActivity.this, SetActivity.class);
                    intent.putExtra("фигура", getResources().getString(names[figure]));
                    // For example, tapping circle (index 6) sends "Круг" and code 3, which is what
                    // FigureChoiceTest expects.
                    intent.putExtra("левел", levels[figure]);
                    startActivity(intent);
                    overridePendingTransition(R.anim.start_activity_x_l, R.anim.end_activity_x_l);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from SetActivity, so each return counts as
        // one more screen view.
        mTracker.setScreenName("Выбор фигуры");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
