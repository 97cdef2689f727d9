/*
 * Builds a support email from a subject spinner and a message field, drawn in a custom font loaded
 * from the app's assets. The launching intent's "call" extra selects the starting spinner item and
 * the back-navigation animation. Spinner item 7 swaps in a free-text subject field that is
 * detached from the layout at startup. Send opens a chooser for an ACTION_SEND intent and closes
 * the screen. Each resume reports a screen view to analytics.
 */
package geohelper.ru.bullyboo.geometriademo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class HelpActivity extends Activity
{
    //разные view, в т.ч. и те,
    //которые можно убрать при использовании EditText theme_edit
    EditText text_message, theme_edit;
    Spinner theme_spinner;
    LinearLayout helpLL;
    Button send;

    //для аналитических нужд
    GoogleAnalytics application;
    /**
     * Created in onCreate and used in onResume, which always runs after it.
     */
    Tracker mTracker;

    //кастомный шрифт
    Typeface tf;

    //служебный String
    String call;

    //Этот метод отвечает за организацию перехода
    //между этим определённым активити и тем, который был до этого
    @Override
    public void onBackPressed()
    {
        // Finishing first and then calling overridePendingTransition replaces the default exit
        // animation. Each caller gets the reverse of its own entry slide, and any other "call"
        // value keeps the default animation.
        finish();
        if(call.equals("MainActivity"))   overridePendingTransition(R.anim.start_activity_x_r, R.anim.end_activity_x_r);
        if(call.equals("StartActivity"))   overridePendingTransition(R.anim.start_activity_y_t, R.anim.end_activity_y_t);
    }

    //действия при открытии окна
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //убираем заголовок и включаем полноэкранный режим
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.help);

        //аналитика
        application = GoogleAnalytics.getInstance(this);
        mTracker = application.newTracker("UA-XXXXXXXX-X");

        //шрифт
        tf = Typeface.createFromAsset(getAssets(), "fonts/JakobCB.TTF");

        //view
        helpLL = (LinearLayout) findViewById(R.id.helpLL);
        text_message = (EditText) findViewById(R.id.text_message);
        theme_edit = (EditText) findViewById(R.id.theme_edit);
        theme_spinner = (Spinner) findViewById(R.id.theme_spinner);
        send = (Button) findViewById(R.id.send);

        //заполнение спинера
        final String[] themes = getResources().getStringArray(R.array.help_spinner);
        // Both overrides apply tf, so the collapsed item and the dropdown rows share the font. The
        // cast holds because both platform item layouts are TextViews.
        ArrayAdapter<?> adapter = new ArrayAdapter(HelpActivity.this, android.R.layout.simple_spinner_item, themes){
            @Override
            public View getView(int position, View convertView, ViewGroup parent){
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(tf);
                return v;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(tf);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        theme_spinner.setAdapter(adapter);

        //удаление theme_edit
        helpLL.removeView(theme_edit);

        //шрифты
        theme_edit.setTypeface(tf);
        text_message.setTypeface(tf);
        send.setTypeface(tf);

        //служебный String
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry a "call" string extra, and MainActivity passes
        // "MainActivity". If the intent has no extras, this line throws.
        call = extras.getString("call");

        //смотрим, к чему было обращение - из активити MainActivity, или StartActivity
        if(call.equals("MainActivity")) {
            // The listener attached below receives this initial selection once the spinner is laid
            // out, so the hint already matches item 5 on first display.
            theme_spinner.setSelection(5);
        }
        if(call.equals("StartActivity")) {
            theme_spinner.setSelection(0);
        }

        //слушатель на спинер
        theme_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View itemSelected, int selectedItemPosition, long selectedId) {
                // The help_spinner_hint array is indexed in parallel with help_spinner, so it
                // needs at least as many entries. For example, item 5 gets hint 5.
                final int selected = theme_spinner.getSelectedItemPosition();

                final String[] help_spinner_hint = getResources().getStringArray(R.array.help_spinner_hint);
                text_message.setHint(help_spinner_hint[selected]);

                // Removing and re-adding text_message and send puts theme_edit where the spinner
                // was, with the other views keeping their order. The spinner is gone afterwards,
                // so it cannot be selected again.
                if(selected == 7) {
                    helpLL.removeView(theme_spinner);
                    helpLL.removeView(text_message);
                    helpLL.removeView(send);
                    helpLL.addView(theme_edit);
                    helpLL.addView(text_message);
                    helpLL.addView(send);
                }

            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //кнопка Отправить
        View.OnClickListener send_letter = new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // Тип необходимого вам сообщения (текст или вложение)
                emailIntent.setType("text/plain");
                // Имя получателя
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});

                //проверка на то, что пользователь ввёл в theme_edit
                //если ввод пуст, то берём тему из спинера
                //иначе
                //из theme_edit
                String subject;
                // An empty theme_edit, as with any choice other than 7, falls back to the spinner
                // label. Otherwise the typed subject wins.
                if(theme_edit.getText().toString().equals("")) subject = theme_spinner.getSelectedItem().toString();
                else  subject = theme_edit.getText().toString();

                // Тема письма
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // Текст письма
                emailIntent.putExtra(Intent.EXTRA_TEXT, text_message.getText().toString());

                // Вызов диалогового окна
                startActivity(Intent.createChooser(emailIntent, "Оправляем письмо..."));
                // Closing right after starting the chooser means returning from the mail app skips
                // this screen.
                finish();
            }
        };

        send.setOnClickListener(send_letter);
    }

    //аналитика
    @Override
    protected void onResume()
    {
        // This runs on every return to the foreground, including the first display after onCreate,
        // so each visit counts as one screen view.
        super.onResume();
        //Передача экрана, который используется в данный момент.
        mTracker.setScreenName("Экран поддержки");
        //Передача хита
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
