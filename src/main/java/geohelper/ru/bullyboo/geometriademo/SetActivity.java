/*
 * Narrows a chosen geometric figure down to one formula, reading its data from a local SQLite
 * database. The steps are the figure's sub-types, then the quantities the user can look for, then
 * the formula images. The chosen formula row's _id is then passed to StartActivity. Control moves
 * in a chain: onCreate calls setType, a type tap calls setSearch, a search tap calls setFormuls,
 * and a formula tap calls findChoiceId before starting the next screen. Each step fills shared
 * arrays (type, search, numImage, formuls) that a set-view method turns into visible buttons or
 * images, and a wait method then re-attaches click listeners that capture the current figure and
 * type.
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class SetActivity extends Activity{
    ImageButton back;
    ImageButton next;
    Button param1;
    Button param2;
    Button param3;
    Button param4;
    Button param5;
    Button param6;
    Button param7;
    Button param8;
    Button param9;
    Button param10;
    Button param11;
    Button param12;

    Button obo_but;

    TextView figureName;
    TextView obo;
    TextView textView3;
    TextView textView4;

    ImageView type1;
    ImageView type2;
    ImageView type3;
    ImageView type4;
    ImageView type5;
    ImageView formula;

    /**
     * figure comes from the launching intent; im is the image code shown on the single type button
     * when the figure has no sub-types.
     */
    String figure = "";
    int im = 0;
    /**
     * Twelve sub-type names filled front to back by addSearch; an empty string marks a free slot.
     */
    String[] type = {"","","","","","","","","","","",""};
    /**
     * Twelve search-parameter names, one per param button; clear empties them before each new
     * query, and a slot left empty hides its button.
     */
    String[] search = {"","","","","","","","","","","",""};
    /**
     * Image codes for up to five type buttons, read from FigureImage in row order; a zero hides
     * that button in setViewType.
     */
    int[] numImage = {0,0,0,0,0};
    /**
     * 44 formula image codes for the current search. Each value is a 1-based position in the
     * figure's TypedArray, and the first zero marks the end of the list for the next button.
     */
    int[] formuls = {0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,
            0,0,0,0};

    int operSearch = 0;

    /**
     * Built while the Button and ImageView fields are still null, so both arrays hold nulls until
     * addToMassive fills them in onCreate after findViewById.
     */
    Button[] param = {param1,param2,param3,param4,param5,param6,param7,param8,param9,param10,param11,param12};
    ImageView[] typeButton = {type1,type2,type3,type4,type5};

    HorizontalScrollView typeScroll;
    HorizontalScrollView searchScroll;

    TableRow form;

    /**
     * Helper and readable database opened in onCreate; every query in this class goes through sql,
     * and onDestroy closes the helper.
     */
    DataBase data;
    SQLiteDatabase sql;

    LinearLayout seachLL;
    LinearLayout typeLL;
    LinearLayout LL;

    /**
     * Scratch values for query rows, reset by clear; choicetype holds the tapped sub-type for
     * findPerem, and forObo accumulates the description text.
     */
    String searchPerem = "";
    String typeFigure = "";
    String typeImage = "";
    String choicetype = "";
    String forObo = "";

    /**
     * FormulaOperator is the index into formuls currently shown; SET_CHOICE_ID keeps the last _id
     * found by findChoiceId and is sent to StartActivity.
     */
    int FormulaOperator = 0;
    int SET_CHOICE_ID = 0;

    Typeface tf;

    /**
     * True while the description TextView is inserted into LL.
     */
    boolean oper_obo = false;

    Drawable drawable;

    /**
     * Formula image set for the current figure, chosen in setFormulsImage and read by the back and
     * next handlers.
     */
    TypedArray images;

    Tracker mTracker;
    GoogleAnalytics application;



    @Override
    public void onBackPressed() {
        // Closes the screen directly and plays the reverse slide animation instead of the default
        // one.
        finish();
        overridePendingTransition(R.anim.start_activity_x_r, R.anim.end_activity_x_r);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, which comes two lines
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settings);
        // Needs the layout already set, since myAd looks up the AdView by id.
        myAd();

        application = GoogleAnalytics.getInstance(this);
        // Used in onResume to report a screen view each time the screen comes to the front.
        mTracker = application.newTracker("UA-00000000-0");

        // Шрифт
        tf = Typeface.createFromAsset(getAssets(), "fonts/JakobCB.TTF");

        // Инициализация кнопок
        param1 = (Button) findViewById(R.id.seach1);
        param2 = (Button) findViewById(R.id.seach2);
        param3 = (Button) findViewById(R.id.seach3);
        param4 = (Button) findViewById(R.id.seach4);
        param5 = (Button) findViewById(R.id.seach5);
        param6 = (Button) findViewById(R.id.seach6);
        param7 = (Button) findViewById(R.id.seach7);
        param8 = (Button) findViewById(R.id.seach8);
        param9 = (Button) findViewById(R.id.seach9);
        param10 = (Button) findViewById(R.id.seach10);
        param11 = (Button) findViewById(R.id.seach11);
        param12 = (Button) findViewById(R.id.seach12);

        obo_but = (Button) findViewById(R.id.obo_but);


        seachLL = (LinearLayout) findViewById(R.id.seachLL);
        typeLL = (LinearLayout) findViewById(R.id.typeLL);
        LL = (LinearLayout) findViewById(R.id.LL);

        // Инициализация TextView
        figureName = (TextView) findViewById(R.id.figureName);
        obo = (TextView) findViewById(R.id.obo);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);

        // The description TextView starts detached; addObo inserts it and the second tap on
        // obo_but removes it again.
        LL.removeView(obo);

        // Инициализация ImageView
        type1 = (ImageView) findViewById(R.id.type1);
        type2 = (ImageView) findViewById(R.id.type2);
        type3 = (ImageView) findViewById(R.id.type3);
        type4 = (ImageView) findViewById(R.id.type4);
        type5 = (ImageView) findViewById(R.id.type5);

        // Инициализация ImageALl
        formula = (ImageView) findViewById(R.id.formula);
        back = (ImageButton) findViewById(R.id.back);
        next = (ImageButton) findViewById(R.id.next);

        form = (TableRow) findViewById(R.id.form);

        // Установка шрифта
        figureName.setTypeface(tf);
        textView3.setTypeface(tf);
        textView4.setTypeface(tf);
        param1.setTypeface(tf);
        param2.setTypeface(tf);
        param3.setTypeface(tf);
        param4.setTypeface(tf);
        param5.setTypeface(tf);
        param6.setTypeface(tf);
        param7.setTypeface(tf);
        param8.setTypeface(tf);
        param9.setTypeface(tf);
        param10.setTypeface(tf);
        param11.setTypeface(tf);
        param12.setTypeface(tf);
        obo.setTypeface(tf);

        typeScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
        searchScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);

        // Получение фигуры,доступа к бд
        data = new DataBase(this);
        sql = data.getReadableDatabase();

        // Requires the launching intent to carry extras, since getExtras returns null otherwise
        // and these calls throw. The string must match the Figure column of the tables; the int is
        // the image code for the untyped case.
        figure = getIntent().getExtras().getString("фигура");
        im = getIntent().getExtras().getInt("левел");

        // Добавляет кнопки в массив..
        addToMassive();

        // addToMassive has to run first, because setType reaches setViewType or setViewSearch,
        // which index the type and param arrays.
        setType(figure);
    }
    /**
     * Reads the figure's FigureTable rows and takes one of two paths. With typed rows, each
     * distinct FigureType goes into type and each FigureImage into numImage, then the type buttons
     * are shown and wait for a tap. An empty FigureType stops the loop and skips the type choice:
     * only the first type button stays, showing code im, and the search step starts at once with
     * an empty type.
     */
    public void setType(String fig) {
        int operator = 0;
        boolean oper = false;

        Cursor cTableType = sql.query("FigureTable", new String[]{"Figure", "FigureType", "FigureImage"},
                "Figure = ?", new String[]{fig}, null, null, null, null);

        while (cTableType.moveToNext()){
            typeFigure = cTableType.getString(cTableType.getColumnIndex("FigureType"));
            // Stored before the empty-type check, so at most five rows fit in numImage.
            numImage[operator] = cTableType.getInt(cTableType.getColumnIndex("FigureImage"));
            if(typeFigure.equals("")){
                // A row without a type means the figure has no sub-types
                oper = false;
                break;
            }else{
                // addSearch keeps only the first occurrence, so a type repeated over several rows
                // appears once, while numImage still takes one entry per row.
                addSearch(typeFigure, type);
                oper = true;
            }
            operator++;
        }
        cTableType.close();

        // oper reflects the last row read, so an empty-type row after typed rows also leads here;
        // a figure with no rows at all takes this path too.
        if(!oper){
            figureName.setText(figure);
            typeLL.removeView(type2);
            typeLL.removeView(type3);
            typeLL.removeView(type4);
            typeLL.removeView(type5);
            // The first type button shows the code passed in as im; no type listener is attached
            // on this path, so tapping it does nothing.
            setImageType(im, 0);
            setSearch(fig, "");
        }
        if(oper) {
            figureName.setText(getResources().getString(R.string.firure_type_choice));
            setViewType();
            waitForClickType();
        }
    }
    /**
     * Rebuilds the search buttons for one figure and type. clear restores all twelve buttons and
     * empties search, then the FigureSearch values of matching FormulaTable rows are collected
     * without duplicates. Example: rows S, S, P, "" give search = {S, P, "", ...}, so buttons 1
     * and 2 show S and P and the other ten are removed.
     */
    public void setSearch(String fig, String type){
        clear();
        Cursor search = sql.query("FormulaTable", new String[]{"Figure", "FigureSearch","FigureType"},
                "Figure = ? AND FigureType = ?", new String[]{fig,type}, null, null, null, null);

        while(search.moveToNext()){
            searchPerem = search.getString(search.getColumnIndex("FigureSearch"));
            if(!searchPerem.equals("")){
                addSearch(searchPerem, this.search);
            }
        }

        search.close();

        setViewSearch();
        // The new listener captures this fig and type, replacing the one set for an earlier type
        // choice on the same buttons.
        waitForClickSearch(fig, type);
    }
    /**
     * Collects, in query order, the FormulImage code of each FormulaTable row for the figure, type
     * and search value, shows the first one, and enables browsing; up to 44 rows fit in formuls.
     */
    public void setFormuls(String fig, String type, String sear){

        // Zeroing first makes the first zero after the loaded codes a reliable end marker for
        // next, and resets browsing to the first image.
        clearFormuls();
        int operator = 0;

        Cursor formuls = sql.query("FormulaTable", new String[]{"Figure", "FigureSearch","FigureType", "FormulImage"},
                "Figure = ? AND FigureType = ? AND FigureSearch = ?", new String[]{fig, type, sear}, null, null, null, null);

        while (formuls.moveToNext()){
            this.formuls[operator] = formuls.getInt(formuls.getColumnIndex("FormulImage"));
            Log.d("myLog", "FormulImage = "+this.formuls[operator]);
            operator++;
        }

        formuls.close();

        // setFormulsImage shows formuls[0], so at least one matching row is expected here.
        setFormulsImage();
        waitForClickFormula(fig, type);
    }
    /**
     * Looks up the FormulaTable _id of the shown formula image within the figure and type. If
     * several rows match, the last one read wins; if none match, SET_CHOICE_ID keeps its earlier
     * value, starting at 0. The code is passed as text because query selection arguments are
     * strings.
     */
    public void findChoiceId(String fig, String type, int image){
        String img = Integer.toString(image);
        Cursor position_id = sql.query("FormulaTable", new String[]{"_id","Figure", "FigureType", "FormulImage"},
                "Figure = ? AND FigureType = ? AND FormulImage = ?", new String[]{fig, type, img}, null, null, null, null);

        while(position_id.moveToNext()){
            SET_CHOICE_ID = position_id.getInt(position_id.getColumnIndex("_id"));
            Log.d("myLog", "SET_CHOICE_ID = "+SET_CHOICE_ID);
        }

        position_id.close();
    }
    /**
     * Because addSearch fills search from index 0 without gaps, the kept buttons are the first
     * ones, and button i shows search[i], which its listener case also reads.
     */
    public void setViewSearch(){

        for(int i = 0; i <= search.length-1; i++){
            if(!search[i].equals("")){
                param[i].setText(search[i]);
                Log.d("myLog", "i = "+i);
            }else{
                // Relies on clear having re-added all twelve buttons; removing a view that is not
                // a child of seachLL does nothing.
                seachLL.removeView(param[i]);
            }
        }
    }
    /**
     * Shows an image on each type button with a non-zero numImage code and detaches the rest, so a
     * typed figure offers one to five choices.
     */
    public void setViewType(){

        for(int i = 0; i <= numImage.length-1; i++){
            if(numImage[i] != 0){
                setImageType(numImage[i], i);
            }else{
                typeLL.removeView(typeButton[i]);
            }
        }
    }
    /**
     * Puts str into the first empty slot unless an equal entry comes earlier, so the array acts as
     * a small ordered set. Example: {S, P, "", ...} with P stops at index 1 unchanged; with h it
     * becomes {S, P, h, ...}. If all slots are full and none equals str, the value is dropped.
     */
    public void addSearch(String str, String[] mas){
        for(int i = 0; i <= mas.length-1; i++) {
            if(mas[i].equals(str)){
                break;
            }else if (mas[i].equals("")) {
                mas[i] = str;
                Log.d("myLog", "Search[i] = "+mas[i]+"str = "+str);
                break;
            }
        }
    }
    /**
     * Copies the looked-up views into param and typeButton; it must run after findViewById and
     * before any method that indexes these arrays.
     */
    public void addToMassive(){
        // Добавляем в массив параметры
        param[0] = param1;
        param[1] = param2;
        param[2] = param3;
        param[3] = param4;
        param[4] = param5;
        param[5] = param6;
        param[6] = param7;
        param[7] = param8;
        param[8] = param9;
        param[9] = param10;
        param[10] = param11;
        param[11] = param12;

        // Добавляем в массив типы фигур
        typeButton[0] = type1;
        typeButton[1] = type2;
        typeButton[2] = type3;
        typeButton[3] = type4;
        typeButton[4] = type5;
    }
    /**
     * One shared listener for the five type images. The tapped index selects type[i], loads its
     * search parameters, updates the header and records choicetype for the description panel. For
     * the figure named "Круг" the header shows only the type name; otherwise it shows figure and
     * type on two lines.
     */
    public void waitForClickType(){
        View.OnClickListener get = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){

                    case R.id.type1:
                        setSearch(figure, type[0]);
                        if(!figure.equals("Круг"))
                            figureName.setText(figure+"\n"+type[0]);
                        else
                            figureName.setText(type[0]);
                        // Set after setSearch has run, so that call does not read it; findPerem
                        // reads it later, when the panel is opened.
                        choicetype = type[0];
                        break;

                    case R.id.type2:
                        setSearch(figure, type[1]);
                        if(!figure.equals("Круг"))
                            figureName.setText(figure+"\n"+type[1]);
                        else
                            figureName.setText(type[1]);
                        choicetype = type[1];
                        break;

                    case R.id.type3:
                        setSearch(figure, type[2]);
                        if(!figure.equals("Круг"))
                            figureName.setText(figure+"\n"+type[2]);
                        else
                            figureName.setText(type[2]);
                        choicetype = type[2];
                        break;

                    case R.id.type4:
                        setSearch(figure, type[3]);
                        if(!figure.equals("Круг"))
                            figureName.setText(figure+"\n"+type[3]);
                        else
                            figureName.setText(type[3]);
                        choicetype = type[3];
                        break;

                    case R.id.type5:
                        setSearch(figure, type[4]);
                        if(!figure.equals("Круг"))
                            figureName.setText(figure+"\n"+type[4]);
                        else
                            figureName.setText(type[4]);
                        choicetype = type[4];
                        break;
                    default:
                        Toast.makeText(SetActivity.this, "Произошла какая то ошибка", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };
        type1.setOnClickListener(get);
        type2.setOnClickListener(get);
        type3.setOnClickListener(get);
        type4.setOnClickListener(get);
        type5.setOnClickListener(get);

    }
    /**
     * Binds the twelve search buttons and the description toggle. A search tap loads the formulas
     * for search[i] with the fig and type captured when setSearch ran. obo_but alternates between
     * building and inserting the panel, and removing it while emptying forObo.
     */
    public void waitForClickSearch(final String fig, final String type){
        View.OnClickListener get = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){

                    case R.id.seach1:
                        setFormuls(fig, type, search[0]);
                        break;

                    case R.id.seach2:
                        setFormuls(fig, type, search[1]);
                        break;

                    case R.id.seach3:
                        setFormuls(fig, type, search[2]);
                        break;

                    case R.id.seach4:
                        setFormuls(fig, type, search[3]);
                        break;

                    case R.id.seach5:
                        setFormuls(fig, type, search[4]);
                        break;

                    case R.id.seach6:
                        setFormuls(fig, type, search[5]);
                        break;

                    case R.id.seach7:
                        setFormuls(fig, type, search[6]);
                        break;

                    case R.id.seach8:
                        setFormuls(fig, type, search[7]);
                        break;

                    case R.id.seach9:
                        setFormuls(fig, type, search[8]);
                        break;

                    case R.id.seach10:
                        setFormuls(fig, type, search[9]);
                        break;

                    case R.id.seach11:
                        setFormuls(fig, type, search[10]);
                        break;

                    case R.id.seach12:
                        setFormuls(fig, type, search[11]);
                        break;

                    case R.id.obo_but:
                        if(!oper_obo){
                            oper_obo = true;
                            addObo();
                            obo.setText(forObo);
                        }else{
                            if (oper_obo){
                                oper_obo = false;
                                LL.removeView(obo);
                                // findPerem appends to forObo, so emptying it here keeps a second
                                // opening from repeating every line.
                                forObo="";
                            }
                        }
                        break;

                    default:
                        Toast.makeText(SetActivity.this, "Произошла какая то ошибка", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };

        param1.setOnClickListener(get);
        param2.setOnClickListener(get);
        param3.setOnClickListener(get);
        param4.setOnClickListener(get);
        param5.setOnClickListener(get);
        param6.setOnClickListener(get);
        param7.setOnClickListener(get);
        param8.setOnClickListener(get);
        param9.setOnClickListener(get);
        param10.setOnClickListener(get);
        param11.setOnClickListener(get);
        param12.setOnClickListener(get);
        obo_but.setOnClickListener(get);
    }
    /**
     * Handles browsing and choosing the formula image. back and next move FormulaOperator one step
     * and show formuls[index]-1 from the TypedArray. A tap on the image resolves its FormulaTable
     * _id and opens StartActivity with it under the extra key id.
     */
    public void waitForClickFormula(final String fig, final String type){
        View.OnClickListener get = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.back:
                        if(FormulaOperator != 0){
                            FormulaOperator--;
                            // Codes are 1-based, so code 5 is position 4 in the TypedArray.
                            drawable = images.getDrawable(formuls[FormulaOperator]-1);
                            formula.setImageDrawable(drawable);
                        }
                        break;
                    case R.id.next:
                        // Example: with formuls = {5, 7, 9, 0, ...} at index 2, index 3 exists but
                        // holds 0, so the image stays on code 9, shown from array position 8.
                        if(FormulaOperator < formuls.length - 1){
                            Log.d("myLog","Лог первый");
                            if(formuls[FormulaOperator+1] != 0){
                                Log.d("myLog", "Лог второй");
                                FormulaOperator++;
                                drawable = images.getDrawable(formuls[FormulaOperator]-1);
                                formula.setImageDrawable(drawable);
                            }
                        }
                        break;
                    case R.id.formula:
                        // findChoiceId updates SET_CHOICE_ID before returning, so the extra
                        // carries the id of the image currently shown.
                        findChoiceId(fig, type, formuls[FormulaOperator]);
                        Intent intent = new Intent(SetActivity.this, StartActivity.class);
                        intent.putExtra("id", SET_CHOICE_ID);
                        startActivity(intent);
                        overridePendingTransition(R.anim.start_activity_x_l, R.anim.end_activity_x_l);
                        break;
                    default:
                        Toast.makeText(SetActivity.this, "Произошла какая то ошибка", Toast.LENGTH_LONG).show();
                        break;
                }
            }
        };

        back.setOnClickListener(get);
        next.setOnClickListener(get);
        formula.setOnClickListener(get);
    }
    /**
     * Picks the formula TypedArray whose name string equals figure, falling back to the triangle
     * set when no name matches. It then shows the first loaded code. A match needs these strings
     * to equal the Figure values stored in the database.
     */
    public void setFormulsImage(){

        images = getResources().obtainTypedArray(R.array.triangle_f);
        if (figure.equals(getResources().getString(R.string.triangle_name))){
            images = getResources().obtainTypedArray(R.array.triangle_f);
        }
        if (figure.equals(getResources().getString(R.string.quadrate_name))){
            images = getResources().obtainTypedArray(R.array.quadrate_f);
        }
        if (figure.equals(getResources().getString(R.string.rectangle_name))){
            images = getResources().obtainTypedArray(R.array.rectangle_f);
        }
        if (figure.equals(getResources().getString(R.string.parallelogram_name))){
            images = getResources().obtainTypedArray(R.array.parallelogram_f);
        }
        if (figure.equals(getResources().getString(R.string.rhombus_name))){
            images = getResources().obtainTypedArray(R.array.rhombus_f);
        }
        if (figure.equals(getResources().getString(R.string.trapezium_name))){
            images = getResources().obtainTypedArray(R.array.trapezium_f);
        }
        if (figure.equals(getResources().getString(R.string.circle_name))){
            images = getResources().obtainTypedArray(R.array.circle_f);
        }
        if (figure.equals(getResources().getString(R.string.polygon_name))){
            images = getResources().obtainTypedArray(R.array.polygon_f);
        }
        if (figure.equals(getResources().getString(R.string.ball_name))){
            images = getResources().obtainTypedArray(R.array.ball_f);
        }
        if (figure.equals(getResources().getString(R.string.piramida_name))){
            images = getResources().obtainTypedArray(R.array.piramida_f);
        }
        if (figure.equals(getResources().getString(R.string.parallelepiped_name))){
            images = getResources().obtainTypedArray(R.array.parallelepiped_f);
        }
        if (figure.equals(getResources().getString(R.string.kub_name))){
            images = getResources().obtainTypedArray(R.array.kub_f);
        }
        if (figure.equals(getResources().getString(R.string.konus_name))){
            images = getResources().obtainTypedArray(R.array.konus_f);
        }
        if (figure.equals(getResources().getString(R.string.cilindr_name))){
            images = getResources().obtainTypedArray(R.array.cilindr_f);
        }
        if (figure.equals(getResources().getString(R.string.prizma_name))){
            images = getResources().obtainTypedArray(R.array.prizma_f);
        }
        if (figure.equals(getResources().getString(R.string.tetraedr_name))){
            images = getResources().obtainTypedArray(R.array.tetraedr_f);
        }

        // formuls[0] is a 1-based code; code 1, for example, shows the first drawable of the set.
        drawable = images.getDrawable(formuls[0]-1);
        formula.setImageDrawable(drawable);
    }
    /**
     * Resets the search step: empties the twelve names and re-adds every param button to seachLL
     * in order, so setViewSearch can hide the unused ones again. Keeping button i at position i
     * matches search[i]. The per-row scratch strings are cleared too.
     */
    public void clear() {
        for(int i = 0; i <= search.length -1; i++){
            search[i] = "";
        }
        seachLL.removeAllViews();
        seachLL.addView(param1);
        seachLL.addView(param2);
        seachLL.addView(param3);
        seachLL.addView(param4);
        seachLL.addView(param5);
        seachLL.addView(param6);
        seachLL.addView(param7);
        seachLL.addView(param8);
        seachLL.addView(param9);
        seachLL.addView(param10);
        seachLL.addView(param11);
        seachLL.addView(param12);

        searchPerem = "";
        typeFigure = "";
        typeImage = "";
    }
    /**
     * Zeroes all 44 codes and returns browsing to the first image, so codes left from a longer
     * earlier list cannot be reached with next.
     */
    public void clearFormuls(){
        for(int i = 0; i<=formuls.length-1;i++){
            formuls[i] = 0;
        }
        FormulaOperator = 0;
    }
    /**
     * Appends the description of each current search name to forObo, then places obo before the
     * search row. searchScroll, textView4 and form are detached and re-added after obo, so obo
     * ends up directly above them at the end of LL.
     */
    public void addObo(){
        // Empty slots are queried too; they match only PeremTable rows whose PeremName is empty.
        for(int i = 0; i<=search.length-1; i++){
            findPerem(search[i]);
        }
        LL.removeView(searchScroll);
        LL.removeView(textView4);
        LL.removeView(form);

        LL.addView(obo);
        LL.addView(searchScroll);
        LL.addView(textView4);
        LL.addView(form);

    }
    /**
     * Appends, each on a new line, the PeremText of every PeremTable row matching the figure, the
     * chosen type and the given name. For untyped figures choicetype stays empty, so rows with an
     * empty FigureType match.
     */
    public void findPerem(String perem){

        Cursor obo = sql.query("PeremTable",
                new String[]{"Figure", "FigureType", "PeremName", "PeremText"},
                "Figure = ? AND FigureType = ? AND PeremName = ?",
                new String[]{figure, choicetype, perem},
                null, null, null, null);

        while (obo.moveToNext()){
            forObo = forObo + "\n" + obo.getString(obo.getColumnIndex("PeremText"));
            Log.d("myLog", "FFFF "+forObo);
        }

        obo.close();
    }
    /**
     * Loads a banner into the layout's AdView; onCreate calls it after setContentView.
     */
    public void myAd(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Maps an image code from the database to a drawable on the type button at index operator,
     * which must be 0 to 4. Codes 1 to 8 and 13 to 32 each select one drawable. Any other code,
     * such as 0 or 9 to 12, leaves the button's image unchanged.
     */
    public void setImageType(int numImage, int operator){
        if (numImage == 1)
            typeButton[operator].setImageResource(R.drawable.figure_menu_treugolnik);
        if (numImage == 2)
            typeButton[operator].setImageResource(R.drawable.figure_menu_kvadrat);
        if (numImage == 3)
            typeButton[operator].setImageResource(R.drawable.figure_menu_krug);
        if (numImage == 4)
            typeButton[operator].setImageResource(R.drawable.figure_menu_pramougolnik);
        if (numImage == 5)
            typeButton[operator].setImageResource(R.drawable.figure_menu_trapecia);
        if (numImage == 6)
            typeButton[operator].setImageResource(R.drawable.figure_menu_mnogougolnik);
        if (numImage == 7)
            typeButton[operator].setImageResource(R.drawable.figure_menu_parallilogramm);
        if (numImage == 8)
            typeButton[operator].setImageResource(R.drawable.figure_menu_romb);

        if (numImage == 13)
            typeButton[operator].setImageResource(R.drawable.type_treugolnik_1);
        if (numImage == 14)
            typeButton[operator].setImageResource(R.drawable.type_treugolnik_2);
        if (numImage == 15)
            typeButton[operator].setImageResource(R.drawable.type_treugolnik_3);
        if (numImage == 16)
            typeButton[operator].setImageResource(R.drawable.type_treugolnik_4);


        if (numImage == 17)
            typeButton[operator].setImageResource(R.drawable.type_trapecia_1);
        if (numImage == 18)
            typeButton[operator].setImageResource(R.drawable.type_trapecia_2);
        if (numImage == 19)
            typeButton[operator].setImageResource(R.drawable.type_trapecia_3);

        if (numImage == 20)
            typeButton[operator].setImageResource(R.drawable.type_krug_1);
        if (numImage == 21)
            typeButton[operator].setImageResource(R.drawable.type_krug_2);
        if (numImage == 22)
            typeButton[operator].setImageResource(R.drawable.type_krug_3);
        if (numImage == 23)
            typeButton[operator].setImageResource(R.drawable.type_krug_4);
        if (numImage == 24)
            typeButton[operator].setImageResource(R.drawable.type_krug_5);

        if(numImage == 25){
            typeButton[operator].setImageResource(R.drawable.figure_menu_piramida);
        }
        if(numImage == 26){
            typeButton[operator].setImageResource(R.drawable.figure_menu_shar);
        }
        if(numImage == 27){
            typeButton[operator].setImageResource(R.drawable.figure_menu_kub);
        }
        if(numImage == 28){
            typeButton[operator].setImageResource(R.drawable.figure_menu_parallilepiped);
        }
        if(numImage == 29){
            typeButton[operator].setImageResource(R.drawable.figure_menu_konus);
        }
        if(numImage == 30){
            typeButton[operator].setImageResource(R.drawable.figure_menu_cilindr);
        }
        if(numImage == 31){
            typeButton[operator].setImageResource(R.drawable.figure_menu_prizma);
        }
        if(numImage == 32){
            typeButton[operator].setImageResource(R.drawable.figure_menu_tetraedr);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports a screen view on every resume, including returns from StartActivity.
        mTracker.setScreenName("Настройка фигуры");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    @Override
    protected void onDestroy() {
        // Closing the helper also closes the database opened from it in onCreate; this runs before
        // super.onDestroy.
        data.close();
        super.onDestroy();
    }
}
