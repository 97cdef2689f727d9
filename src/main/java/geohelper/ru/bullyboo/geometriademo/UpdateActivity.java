/*
 * Shows a prompt in the custom font whose button sends an ACTION_VIEW intent with a market: URI
 * for the full app's store page, reports a screen view to Analytics on each resume, and on back
 * finishes with a slide animation.
 */
package geohelper.ru.bullyboo.geometriademo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class UpdateActivity extends Activity {

    TextView text;
    Button buy;

    Typeface tf;
    GoogleAnalytics application;
    Tracker mTracker;

    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.start_activity_x_l, R.anim.end_activity_x_l);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Скрываем шапку приложения...
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //Делаем приложение фулл-скрином...
        setContentView(R.layout.update);

        application = GoogleAnalytics.getInstance(this);
        mTracker = application.newTracker("UA-00000000-0");

        tf = Typeface.createFromAsset(getAssets(), "fonts/JakobCB.TTF");
        text = (TextView)findViewById(R.id.text);
        buy = (Button)findViewById(R.id.buy);
        text.setTypeface(tf);
        buy.setTypeface(tf);

        View.OnClickListener buy_app = new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_VIEW lets the system pick whichever installed app handles the market
                // scheme.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=geohelper.ru.bullyboo.geometria"));
                startActivity(i);
            }
        };

        buy.setOnClickListener(buy_app);
    }

    protected void onResume()
    {
        super.onResume();

        //Собираем данные для статистики
        //Устанавливаем экрпн
        mTracker.setScreenName("Покупка полной версии");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
