/*
 * Shows one formula chosen by the int extra "id". onCreate reads that formula's row from
 * FormulaTable through takeData, which sets the figure and formula images. takeData then calls
 * setEditText, which turns the FigureParam code string into hinted input fields and a variable
 * legend collected by findPeremName from PeremTable. The database is read only during onCreate and
 * closed afterwards. Tapping the count button parses the fields into myPerem with
 * TakeParamFromEdit, passes them with FigureCount to FindingFormuls, prints its text and last
 * answer, and restarts the askToUp timer. The legend button toggles the legend into view and the
 * help button opens HelpActivity.
 */
package geohelper.ru.bullyboo.geometriademo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Random;

public class StartActivity extends Activity{

    Button help, oboznach;

    ImageView count, figura, formula;
    EditText perem1, perem2, perem3, perem4, perem5, perem6;
    /**
     * Built before onCreate runs, so it holds six nulls until addToMassive copies in the found
     * fields; index i maps to perem(i+1) and to myPerem[i].
     */
    EditText[] perem = {perem1, perem2, perem3, perem4, perem5, perem6};
    TextView result, obo, textView2;
    DataBase data;
    SQLiteDatabase sql;
    int FORMULA_ID = 0;
    String formula_perem = "";
    String figure_name = "";
    String figure_type = "";
    String figure_count = "";
    Typeface tf;
    int figureImage = 0;
    int formulaImage = 0;
    LinearLayout mainLL;
    TableRow tr1, tr2, tr3, tr4;
    FindingFormuls findForm;
    Spinner spinner;
    /**
     * Arguments handed to FindingFormuls: slot i holds field i's number, and when the formula uses
     * pi the spinner value goes in the slot right after the last needed field. Nothing resets it,
     * so values from earlier taps stay in unused slots.
     */
    float[] myPerem = {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};

    /**
     * Number of input fields the current formula needs, counted by setEditText; it decides which
     * fields stay on screen and which empty fields count as errors.
     */
    int count_edit = 0;

    String oboznachenia = "";
    String hint = "";

    /**
     * True while obo is attached to mainLL; onCreate detaches it, so the legend starts hidden.
     */
    boolean setOboz = false;
    /**
     * Set when the parameter string contains 'z'; it keeps the pi spinner row on screen and makes
     * TakeParamFromEdit read the spinner.
     */
    boolean pi = false;
    CountDownTimer upTimer;

    //Переменные для рекламы и статистики
    InterstitialAd mInterstitialAd;
    Tracker mTracker;
    GoogleAnalytics application;

    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.start_activity_x_r, R.anim.end_activity_x_r);
    }

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        //Скрываем шапку приложения...
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //Делаем приложение фулл-скрином...
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Comes after the window feature request, which Android requires before content is set.
        setContentView(R.layout.start);

        //Добавляем рекламу
        myAd();

        application = GoogleAnalytics.getInstance(this);
        mTracker = application.newTracker("UA-00000000-0");

        //Вытягиваем шрифт
        tf = Typeface.createFromAsset(getAssets(), "fonts/JakobCB.TTF");
        //Подключаемся к нашей базе
        data = new DataBase(this);
        sql = data.getReadableDatabase();

        //Находим все ImageViews
        figura = (ImageView)findViewById(R.id.figura);
        formula = (ImageView)findViewById(R.id.formula);

        //Находим все TableRow
        tr1 = (TableRow)findViewById(R.id.tr1);
        tr2 = (TableRow)findViewById(R.id.tr2);
        tr3 = (TableRow)findViewById(R.id.tr3);
        tr4 = (TableRow)findViewById(R.id.tr4);

        //Находм все EditText
        perem1 = (EditText)findViewById(R.id.perem1);
        perem2 = (EditText)findViewById(R.id.perem2);
        perem3 = (EditText)findViewById(R.id.perem3);
        perem4 = (EditText)findViewById(R.id.perem4);
        perem5 = (EditText)findViewById(R.id.perem5);
        perem6 = (EditText)findViewById(R.id.perem6);

        // Must follow the findViewById calls above so the array gets the real fields rather than
        // nulls.
        addToMassive();

        //Остальные поля
        count = (ImageButton)findViewById(R.id.count);
        result = (TextView)findViewById(R.id.result);
        obo = (TextView)findViewById(R.id.obo);
        textView2 = (TextView)findViewById(R.id.textView2);
        spinner = (Spinner)findViewById(R.id.spinner);
        String[] piValues = getResources().getStringArray(R.array.pi);

        ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this,
                android.R.layout.simple_spinner_item, piValues){
            public View getView(int position, View convertView, ViewGroup parent){
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(tf);
                return v;
            }

            public View getDropDownView(int position, View convertView,ViewGroup parent) {
                View v =super.getDropDownView(position, convertView,parent);
                ((TextView) v).setTypeface(tf);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(2);
        oboznach = (Button)findViewById(R.id.oboznachenia);
        help = (Button)findViewById(R.id.help);
        mainLL = (LinearLayout)findViewById(R.id.mainLL);
        mainLL.removeView(obo);
        // Launching intents must carry an int extra named id, since the extras bundle is used
        // without a check.
        FORMULA_ID = getIntent().getExtras().getInt("id");

        perem1.setTypeface(tf);
        perem2.setTypeface(tf);
        perem3.setTypeface(tf);
        perem4.setTypeface(tf);
        perem5.setTypeface(tf);
        perem6.setTypeface(tf);
        obo.setTypeface(tf);
        result.setTypeface(tf);
        textView2.setTypeface(tf);

        takeData(FORMULA_ID);
        // Every query happens inside takeData and its findPeremName calls, and later methods don't
        // use sql, so the helper is closed right after.
        data.close();

        View.OnClickListener start_count = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.count:
                        findForm = new FindingFormuls();
                        // False when a needed field is empty or not a number; a toast has then
                        // already been shown.
                        boolean fields_read = TakeParamFromEdit();
                        Log.d("myLog", "считаем? = " + fields_read);
                        if(fields_read){
                            String new_result = findForm.Formula(figure_count, formula_perem, myPerem);
                            Float answer = findForm.lastAnswer();
                            result.setText(new_result + getResources().getString(R.string.ans) + " " + answer);
                        }
                        // Runs whether or not the calculation went ahead, so every tap restarts
                        // the timer.
                        askToUp();
                        break;
                    case R.id.oboznachenia:
                    {
                        // obo is re-inserted through addObo, which rebuilds the layout order, and
                        // its text comes from the legend built once at start.
                        if(!setOboz){
                            Log.d("myLog", "setObo = " + setOboz);
                            setOboz = true;
                            addObo();
                            obo.setText(oboznachenia);
                        }
                        else if(setOboz){
                            Log.d("myLog", "setObo = " + setOboz);
                            setOboz = false;
                            mainLL.removeView(obo);
                        }
                    }
                    break;
                    case R.id.help:{
                        Intent start_help = new Intent(StartActivity.this, HelpActivity.class);
                        start_help.putExtra("call", "StartActivity");
                        startActivity(start_help);
                        overridePendingTransition(R.anim.start_activity_y_b, R.anim.end_activity_y_b);}
                        break;
                    default:
                        Toast.makeText(StartActivity.this,"Произошла какая то ошибка", Toast.LENGTH_LONG).show();
                }
            }
        };

        count.setOnClickListener(start_count);
        oboznach.setOnClickListener(start_count);
        help.setOnClickListener(start_count);

    }

    /**
     * Reads the FormulaTable row whose _id equals id; if several rows matched, the last one's
     * values would remain. Images and fields are set only after the cursor is read, because
     * setEditText needs figure_name and figure_type for its own queries.
     */
    public void takeData(int id) //Метод, который подтягивает все данные из БД, которые касаются формулы
    {
        String choiceId = Integer.toString(id);
        Cursor formulaId = sql.query("FormulaTable", new String[]{"_id", "Figure", "FigureParam", "FigureType", "FigureImage", "FormulImage", "FigureCount"}, "_id = ?",new String[]{choiceId}, null, null, null, null );

        while ( formulaId.moveToNext()){
            figure_name = formulaId.getString(formulaId.getColumnIndex("Figure"));
            figure_type = formulaId.getString(formulaId.getColumnIndex("FigureType"));
            formula_perem = formulaId.getString(formulaId.getColumnIndex("FigureParam"));
            figure_count = formulaId.getString(formulaId.getColumnIndex("FigureCount"));
            Log.d("myLog", "Формула = " + figure_count);
            figureImage = formulaId.getInt(formulaId.getColumnIndex("FigureImage"));
            formulaImage = formulaId.getInt(formulaId.getColumnIndex("FormulImage"));
        }
        formulaId.close();

        setImage();
        setEditText();
    }

    public void setEditText(){

        // Reads FigureParam one char at a time: a letter followed by '1' or '2' is one subscripted
        // variable, any other letter is a plain variable, and 'z' means pi and takes no field.
        // Example "a1a2h": i=0 gives a with subscript 1 and looks up "a1", i=2 gives a with
        // subscript 2, i=4 is last and gives plain h, so count_edit ends at 3 and perem4 to perem6
        // are removed.
        char perem_array[] = formula_perem.toCharArray();

        for(int i = 0; i <= perem_array.length - 1 ; i++){
            String newHint = "", newOper = "";
            if(perem_array[i] != '1' && perem_array[i] != '2' && perem_array[i] != 'z'){
                if( i < perem_array.length - 1){
                    if(perem_array[i + 1] == '1' || perem_array[i + 1] == '2'){
                        // D is the one letter whose subscripts are the Cyrillic letters о and в
                        // instead of the digit.
                        if(perem_array[i] == 'D' && (perem_array[i + 1] == '1' || perem_array[i + 1] == '2')){
                            if(perem_array[i + 1] == '1'){
                                // newHint holds HTML; setHint below turns it into a subscript.
                                newHint = "" + perem_array[i] + "<sub>о</sub>";
                            }
                            if(perem_array[i + 1] == '2'){
                                newHint = "" + perem_array[i] + "<sub>в</sub>";
                            }
                        }
                        else{
                            newHint = "" + perem_array[i] + "<sub>"+ Character.toString(perem_array[i + 1]) +"</sub>";
                        }
                        perem[count_edit].setHint(Html.fromHtml(getResources().getString(R.string.set_hint) + " " + newHint));
                        count_edit++;
                        Log.d("myLog", "Я вызываю тебя на бой, мой темный друг! " + newHint);
                        // The legend is looked up by letter plus digit, for example "a1".
                        String find = Character.toString(perem_array[i]) + Character.toString(perem_array[i+1]);
                        findPeremName(find);
                    }
                    // Catches a letter followed by another letter, 'z', or any char other than '1'
                    // or '2'.
                    if(perem_array[i + 1] != '1' && perem_array[i + 1] != '2'){
                        perem[count_edit].setHint(getResources().getString(R.string.set_hint) + " " + perem_array[i]);
                        newOper = Character.toString(perem_array[i]);
                        count_edit++;
                        Log.d("myLog", "Я вновь вызываю тебя на бой, мой темный друг! " + newOper);
                        findPeremName(newOper);

                    }
                }
                // The last char has no successor to test above, so a final letter is handled here.
                if(i == perem_array.length - 1 && (perem_array[i] != '1' && perem_array[i] != '2')){
                    perem[count_edit].setHint(getResources().getString(R.string.set_hint) + " " + perem_array[i]);
                    newOper = Character.toString(perem_array[i]);
                    count_edit++;
                    Log.d("myLog", "Я вызываю тебя в последний раз, да пребудет с тобой сила! " + newOper);
                    findPeremName(newOper);
                }
            }
            // 'z' adds only its legend line; the pi value itself comes from the spinner in tr4.
            if(perem_array[i] == 'z'){
                pi = true;
                findPeremName("z");
            }
        }

        // Fields beyond count_edit are removed from their rows but stay in perem, so
        // TakeParamFromEdit still reads them as empty.
        if(count_edit < 1){
            tr1.removeView(perem1);
        }
        if(count_edit < 2){
            tr1.removeView(perem2);
        }
        if(count_edit < 3){
            tr2.removeView(perem3);
        }
        if(count_edit < 4){
            tr2.removeView(perem4);
        }
        if(count_edit < 5){
            tr3.removeView(perem5);
        }
        if(count_edit < 6){
            tr3.removeView(perem6);
        }

        if(pi == false){
            tr4.removeAllViews();
        }
        Log.d("myLog", "obo = " + oboznachenia);
    }

    /**
     * Appends each matching PeremText to oboznachenia on its own line. A variable named twice in
     * FigureParam is appended twice, and one with no row adds nothing.
     */
    public void findPeremName(String perem){
        Log.d("myLog", "Ищем переменную " + perem);
        Cursor findPerem = sql.query("PeremTable", new String[]{"Figure", "FigureType", "PeremName", "PeremText"},
                                        "Figure = ? AND FigureType = ? AND PeremName = ?" ,
                                        new String[]{figure_name, figure_type, perem}, null, null,
                                        null, null);

        while(findPerem.moveToNext()){
            oboznachenia += "\n" + findPerem.getString(findPerem.getColumnIndex("PeremText"));
        }
        findPerem.close();
    }

    public void setImage(){

        TypedArray images = getResources().obtainTypedArray(R.array.all_figures_f);

        // FigureImage and FormulImage are stored counting from 1, while TypedArray indexes from 0.
        Drawable drawable = images.getDrawable(figureImage - 1); // После запятой ставим номер c 0-ля
        figura.setImageDrawable(drawable);

        //Выбираем массив картинок формул по названию фигуры
        if(figure_name.equals(getResources().getString(R.string.triangle_name)))
            images = getResources().obtainTypedArray(R.array.triangle_f);
        if(figure_name.equals(getResources().getString(R.string.quadrate_name)))
            images = getResources().obtainTypedArray(R.array.quadrate_f);
        if(figure_name.equals(getResources().getString(R.string.rectangle_name)))
            images = getResources().obtainTypedArray(R.array.rectangle_f);
        if(figure_name.equals(getResources().getString(R.string.parallelogram_name)))
            images = getResources().obtainTypedArray(R.array.parallelogram_f);
        if(figure_name.equals(getResources().getString(R.string.rhombus_name)))
            images = getResources().obtainTypedArray(R.array.rhombus_f);
        if(figure_name.equals(getResources().getString(R.string.trapezium_name)))
            images = getResources().obtainTypedArray(R.array.trapezium_f);
        if(figure_name.equals(getResources().getString(R.string.circle_name)))
            images = getResources().obtainTypedArray(R.array.circle_f);
        if(figure_name.equals(getResources().getString(R.string.polygon_name)))
            images = getResources().obtainTypedArray(R.array.polygon_f);

        if(figure_name.equals(getResources().getString(R.string.ball_name)))
            images = getResources().obtainTypedArray(R.array.ball_f);
        if(figure_name.equals(getResources().getString(R.string.piramida_name)))
            images = getResources().obtainTypedArray(R.array.piramida_f);
        if(figure_name.equals(getResources().getString(R.string.parallelepiped_name)))
            images = getResources().obtainTypedArray(R.array.parallelepiped_f);
        if(figure_name.equals(getResources().getString(R.string.kub_name)))
            images = getResources().obtainTypedArray(R.array.kub_f);
        if(figure_name.equals(getResources().getString(R.string.konus_name)))
            images = getResources().obtainTypedArray(R.array.konus_f);
        if(figure_name.equals(getResources().getString(R.string.cilindr_name)))
            images = getResources().obtainTypedArray(R.array.cilindr_f);
        if(figure_name.equals(getResources().getString(R.string.prizma_name)))
            images = getResources().obtainTypedArray(R.array.prizma_f);
        if(figure_name.equals(getResources().getString(R.string.tetraedr_name)))
            images = getResources().obtainTypedArray(R.array.tetraedr_f);

        // If figure_name matched none of the names above, images is still all_figures_f and the
        // formula index is read from that array.
        drawable = images.getDrawable(formulaImage - 1);
        formula.setImageDrawable(drawable);
    }

    /**
     * Walks the fields in order and stops at the first empty one. If its index is below
     * count_edit, the formula needed it, so a toast is shown and false returned; otherwise it is
     * the first unused slot, which gets the spinner's pi value when pi is set. Example with
     * count_edit 2 and pi: fields 0 and 1 are parsed, field 2 is empty and 2 >= 3 fails, so
     * myPerem[2] takes the pi value. Text that is not a float also shows the toast and returns
     * false.
     */
    public boolean TakeParamFromEdit(){
        boolean b = true;
        // Runs up to perem.length inclusive, so with all six fields filled the extra pass still
        // reaches the else branch, where pi goes to myPerem[6].
        for(int i = 0; i <= perem.length; i++){
            if(i < perem.length && !perem[i].getText().toString().equals("")){ //Если внутри поля что то написано,
                try{ myPerem[i] = Float.parseFloat(perem[i].getText().toString());}//берем то что там написано
                catch(NumberFormatException e){
                    Toast.makeText(this,getResources().getString(R.string.edit_is_null), Toast.LENGTH_LONG).show(); b = false; break;}
        }
        else{

            if(count_edit >= i+1){
                Toast.makeText(this,getResources().getString(R.string.edit_is_null), Toast.LENGTH_LONG).show(); b = false;}
            else{if(pi)
                {String str_pi = spinner.getSelectedItem().toString();
                myPerem[i] = Float.parseFloat(str_pi);}}break;
            }
        }
        return b;
    }

    public void addToMassive(){
        //Что бы цикл корректно работал добавляем здесь
        perem[0] = perem1;
        perem[1] = perem2;
        perem[2] = perem3;
        perem[3] = perem4;
        perem[4] = perem5;
        perem[5] = perem6;
    }

    /**
     * addView appends at the end, so the views below are detached and re-added after obo, placing
     * the legend ahead of the formula image while views not removed here keep their place above.
     */
    public void addObo(){
        mainLL.removeView(formula);
        mainLL.removeView(tr1);
        mainLL.removeView(tr2);
        mainLL.removeView(tr3);
        mainLL.removeView(tr4);
        mainLL.removeView(count);
        mainLL.removeView(result);
        mainLL.addView(obo);
        mainLL.addView(formula);
        mainLL.addView(tr1);
        mainLL.addView(tr2);
        mainLL.addView(tr3);
        mainLL.addView(tr4);
        mainLL.addView(count);
        mainLL.addView(result);

    }

    /**
     * Always loads the banner. On about half of starts (nextInt(10) below 5) it also loads an
     * interstitial and shows it as soon as loading finishes.
     */
    public void myAd(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Random rand = new Random();
        int myRand = rand.nextInt(10);
        if(myRand < 5){
            //Instantiate an InterstitialAd object.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            //Create an ad request.
            AdRequest newAd = new AdRequest.Builder().build();
            //Begin loading your interstitial.
            mInterstitialAd.loadAd(newAd);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }
            });
        }
    }

    /**
     * Sends a screen view on every resume, including returns from the help and update screens.
     */
    protected void onResume()
    {
        super.onResume();

        //Собираем данные для статистики
        //Устанавливаем экрпн
        mTracker.setScreenName("Экран подсчета");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Each tap restarts the ten-second timer, which onDestroy cancels. When it finishes it opens
     * UpdateActivity only on 8 or 9 from nextInt(10), a 2-in-10 chance.
     */
    public void askToUp(){
        if(upTimer != null) upTimer.cancel();
        upTimer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Random my_ran = new Random();
                int what_do = my_ran.nextInt(10);
                if(what_do > 7){
                    Intent goToUp = new Intent(StartActivity.this, UpdateActivity.class);
                    startActivity(goToUp);
                }
            }
        }.start();
    }

    protected void onDestroy()
    {
        // Stops a pending timer so it cannot open UpdateActivity after this screen is destroyed.
        if(upTimer != null) upTimer.cancel();
        super.onDestroy();
    }
}
