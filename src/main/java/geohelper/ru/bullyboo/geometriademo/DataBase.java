/*
 * Builds a local SQLite database of figure data the first time it is opened, then seeds it. When
 * the platform finds no database file, onCreate creates three tables and stores the context's
 * Resources in res. It then fills every table from string and integer arrays in the app's
 * resources; nothing else is read or written here. addFormulTable calls one add method per figure;
 * each loads that figure's arrays into shared scratch fields and hands single indices of them to
 * addNew. addFigureTable copies three parallel arrays row by row, and addPeremTable pairs two
 * arrays per figure and type through addPeremRows. All fill methods read res, so they only work
 * after onCreate has set it.
 */
package geohelper.ru.bullyboo.geometriademo;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens formula.db at schema version 1 through SQLiteOpenHelper, which decides when onCreate or
 * onUpgrade runs; callers only construct it and ask it for a database. The helper runs onCreate
 * inside a transaction that it commits only on success. An exception from any resource lookup or
 * array index therefore rolls back all three tables, and onCreate runs again on the next open.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     * Scratch values for the add method that is running. Each add method assigns all six fields
     * before its first addNew call, then changes only figureType and figureSearch between calls,
     * so no value carries from one figure to the next. addNew gets them as arguments and never
     * reads the fields.
     */
    String figureName, figureType, figureSearch;
    /**
     * Integer array of the current figure, read by index into the FigureImage column of each
     * formula row.
     */
    int[] figureImage;
    /**
     * Parallel to figureImage: entry i of firurePerem becomes FigureParam, and entry i of
     * figureCount becomes FigureCount, of the row built from index i.
     */
    String[] firurePerem, figureCount;

    /**
     * Handed to SQLiteOpenHelper. Raising it makes the helper call onUpgrade on existing installs
     * instead of onCreate.
     */
    private static final int Version = 1;
    private static final String Name = "formula.db";
    /**
     * Table and column names shared by the create statements and every ContentValues key, so a
     * rename here changes the schema and the inserts together. onCreate runs only for a new file,
     * so a database already on a device keeps the names it was created with.
     */
    private static final String FormulaTable = "FormulaTable";
    private static final String FigureTable = "FigureTable";
    private static final String PeremTable = "PeremTable";
    private static final String Figure = "Figure";
    private static final String FigureType = "FigureType";
    private static final String FigureSearch = "FigureSearch";
    private static final String FigureParam = "FigureParam";
    private static final String FigureCount = "FigureCount";
    private static final String FigureImage = "FigureImage";
    private static final String FormulImage = "FormulImage";
    private static final String PeremName = "PeremName";
    private static final String PeremText = "PeremText";

    /**
     * Assigned only in onCreate, from fContext. Every fill method dereferences it, so calling one
     * on an instance whose onCreate has not run throws NullPointerException.
     */
    Resources res;
    /**
     * Kept so onCreate can reach the app's Resources; the helper gets the same context through
     * super.
     */
    public final Context fContext;

    /**
     * Uses the fixed file name and Version with no cursor factory. SQLiteOpenHelper does not open
     * the file here; that waits until a database is first requested.
     */
    public DataBase(Context context) {
        super(context, Name, null, Version);
        this.fContext = context;
    }

    /**
     * Passes a caller-chosen name, factory and version straight to the helper. onCreate still
     * seeds from the same resources whatever name is used.
     */
    public DataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.fContext = context;
    }

    /**
     * Same as the previous constructor, plus the handler the helper calls when it detects a
     * corrupt database file.
     */
    public DataBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
        this.fContext = context;
    }

    /**
     * Called by the helper only when the file has no schema version yet. Tables must exist before
     * any insert, and res must be set before the fill calls. Each table uses autoincrement, so a
     * fresh table numbers rows from 1 in insertion order; the fill order below therefore fixes
     * every _id.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Formula rows, one per figure, type, search string and array index. Figure, FigureSearch,
        // FigureParam and FigureCount are not null, so SQLite rejects a row lacking any of them.
        // FigureType allows null, but the add methods always supply a string, the empty string for
        // figures without types. FormulImage receives the one-based array index computed in
        // addNew.
        db.execSQL("create table " + FormulaTable +
                " (_id integer primary key autoincrement, " +
                Figure + " text not null, " +
                FigureType + " text, " +
                FigureSearch + " text not null, " +
                FigureParam + " text not null, " +
                FigureCount + " text not null, " +
                FigureImage + " integer, " +
                FormulImage + " integer);");

        // One row per entry of the all_figures arrays, written by addFigureTable.
        db.execSQL("create table " + FigureTable +
                " (_id integer primary key autoincrement, " +
                Figure + " text not null, " +
                FigureType + " text, " +
                FigureImage + " integer);");

        // Rows keyed by figure and type; addPeremRows fills PeremName and PeremText from two
        // parallel arrays.
        db.execSQL("create table " + PeremTable +
                " (_id integer primary key autoincrement, " +
                Figure + " text not null, " +
                FigureType + " text, " +
                PeremName + " text not null, " +
                PeremText + " text not null);");

        // Has to come before the three fill calls; moving it after them makes the first open fail
        // with NullPointerException, and the helper then rolls the creation back.
        res = fContext.getResources();

        addFormulTable(db);
        addFigureTable(db);
        addPeremTable(db);
    }

    /**
     * Left empty. If Version is raised above the stored value, the helper calls this, then only
     * records the new version number. Tables and rows made by onCreate stay as they were, and no
     * seed data is added or replaced.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Do nothing
    }

    /**
     * Seeds FormulaTable figure by figure in a fixed order, and because _id is autoincrement this
     * order fixes the ids. In a new table addTriangle's 18 rows get ids 1 to 18, and addQuadrate's
     * first row gets 19. Inserting a figure earlier in the list shifts the ids of every figure
     * after it.
     */
    public void addFormulTable(SQLiteDatabase db) {
        addTriangle(db);
        addQuadrate(db);
        addRectangle(db);
        addParallelogramm(db);
        addRombus(db);
        addTrapezium(db);
        addCircle(db);
        addPolygon(db);
        addBall(db);
        addPiramida(db);
        addParallelepiped(db);
        addKub(db);
        addKonus(db);
        addCilindr(db);
        addPrizma(db);
        addTetraedr(db);
    }

    /**
     * Copies the all_figures arrays into FigureTable, one row per entry of the name array, in
     * array order.
     */
    public void addFigureTable(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();

        // The three arrays are parallel by index, but the loop is bounded by fName alone. If fType
        // or fImage is shorter than fName, ArrayIndexOutOfBoundsException is thrown, and extra
        // entries in them are ignored.
        String[] fName = res.getStringArray(R.array.all_figures);
        String[] fType = res.getStringArray(R.array.all_figures_type);
        int[] fImage = res.getIntArray(R.array.all_figures_image);

        // i <= length - 1 is the same bound as i < length; an empty name array inserts nothing.
        for (int i = 0; i <= fName.length - 1; i++) {
            // The same ContentValues serves every row; clear drops the previous row's keys before
            // the three puts.
            cv.clear();
            cv.put(Figure, fName[i]);
            cv.put(FigureType, fType[i]);
            cv.put(FigureImage, fImage[i]);
            db.insert(FigureTable, null, cv);
        }
    }

    /**
     * Fills PeremTable section by section, reusing the fName, fType, perem and oper locals. fType
     * is carried into later sections unless reassigned, so each figure without types relies on the
     * most recent reset to the empty string.
     */
    public void addPeremTable(SQLiteDatabase db) {
        String[] perem, oper;
        String fName, fType = "";
        fName = res.getString(R.string.triangle_name);

        // All four triangle types load the same pair of triangle arrays, so the same rows are
        // inserted four times, differing only in FigureType.
        fType = res.getString(R.string.triangle_type1);
        perem = res.getStringArray(R.array.triangle_perem_name);
        oper = res.getStringArray(R.array.triangle_perem_oper);
        // addPeremRows stamps the current fName and fType on every row it inserts, so both must be
        // set before each call.
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.triangle_type2);
        perem = res.getStringArray(R.array.triangle_perem_name);
        oper = res.getStringArray(R.array.triangle_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.triangle_type3);
        perem = res.getStringArray(R.array.triangle_perem_name);
        oper = res.getStringArray(R.array.triangle_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.triangle_type4);
        perem = res.getStringArray(R.array.triangle_perem_name);
        oper = res.getStringArray(R.array.triangle_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        // Resets fType to the empty string. Rectangle, parallelogram and rhombus below keep that
        // value, matching the empty type their formula rows get.
        fName = res.getString(R.string.quadrate_name);
        fType = "";
        perem = res.getStringArray(R.array.quadrate_perem_name);
        oper = res.getStringArray(R.array.quadrate_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.rectangle_name);
        perem = res.getStringArray(R.array.rectangle_perem_name);
        oper = res.getStringArray(R.array.rectangle_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.parallelogram_name);
        perem = res.getStringArray(R.array.parallelogram_perem_name);
        oper = res.getStringArray(R.array.parallelogram_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.rhombus_name);
        perem = res.getStringArray(R.array.rhombus_perem_name);
        oper = res.getStringArray(R.array.rhombus_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        // Trapezium and circle load a separate array pair for each type, chosen by the numeric
        // suffix that matches the type string.
        fName = res.getString(R.string.trapezium_name);

        fType = res.getString(R.string.trapezium_type1);
        perem = res.getStringArray(R.array.trapezium_perem_name_1);
        oper = res.getStringArray(R.array.trapezium_perem_oper_1);
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.trapezium_type2);
        perem = res.getStringArray(R.array.trapezium_perem_name_2);
        oper = res.getStringArray(R.array.trapezium_perem_oper_2);
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.trapezium_type3);
        perem = res.getStringArray(R.array.trapezium_perem_name_3);
        oper = res.getStringArray(R.array.trapezium_perem_oper_3);
        addPeremRows(db, perem, oper, fName, fType);

        // Five circle types, each with its own arrays. After the last one fType still holds
        // circle_type5 until polygon resets it.
        fName = res.getString(R.string.circle_name);

        fType = res.getString(R.string.circle_type1);
        perem = res.getStringArray(R.array.circle_perem_name_1);
        oper = res.getStringArray(R.array.circle_perem_oper_1);
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.circle_type2);
        perem = res.getStringArray(R.array.circle_perem_name_2);
        oper = res.getStringArray(R.array.circle_perem_oper_2);
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.circle_type3);
        perem = res.getStringArray(R.array.circle_perem_name_3);
        oper = res.getStringArray(R.array.circle_perem_oper_3);
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.circle_type4);
        perem = res.getStringArray(R.array.circle_perem_name_4);
        oper = res.getStringArray(R.array.circle_perem_oper_4);
        addPeremRows(db, perem, oper, fName, fType);

        fType = res.getString(R.string.circle_type5);
        perem = res.getStringArray(R.array.circle_perem_name_5);
        oper = res.getStringArray(R.array.circle_perem_oper_5);
        addPeremRows(db, perem, oper, fName, fType);

        // This reset is needed because fType still holds circle_type5. Polygon and every later
        // figure in this method share the empty type.
        fName = res.getString(R.string.polygon_name);
        fType = "";
        perem = res.getStringArray(R.array.polygon_perem_name);
        oper = res.getStringArray(R.array.polygon_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.ball_name);
        perem = res.getStringArray(R.array.ball_perem_name);
        oper = res.getStringArray(R.array.ball_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.piramida_name);
        perem = res.getStringArray(R.array.piramida_perem_name);
        oper = res.getStringArray(R.array.piramida_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.parallelepiped_name);
        perem = res.getStringArray(R.array.parallelepiped_perem_name);
        oper = res.getStringArray(R.array.parallelepiped_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.kub_name);
        perem = res.getStringArray(R.array.kub_perem_name);
        oper = res.getStringArray(R.array.kub_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.konus_name);
        perem = res.getStringArray(R.array.konus_perem_name);
        oper = res.getStringArray(R.array.konus_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.cilindr_name);
        perem = res.getStringArray(R.array.cilindr_perem_name);
        oper = res.getStringArray(R.array.cilindr_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.prizma_name);
        perem = res.getStringArray(R.array.prizma_perem_name);
        oper = res.getStringArray(R.array.prizma_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

        fName = res.getString(R.string.tetraedr_name);
        perem = res.getStringArray(R.array.tetraedr_perem_name);
        oper = res.getStringArray(R.array.tetraedr_perem_oper);
        addPeremRows(db, perem, oper, fName, fType);

    }

    /**
     * Inserts one PeremTable row per index of oper, all with the given fName and fType. oper[i]
     * goes to PeremName and perem[i] to PeremText. Since the loop is bounded by oper, perem must
     * be at least as long. For example, oper of length 3 with perem of length 2 inserts two rows,
     * then throws at i = 2, and inside onCreate that rolls back the whole creation.
     */
    public void addPeremRows(SQLiteDatabase db, String[] perem, String[] oper, String fName, String fType) {

        // Created once per call and cleared before each row, so no key from one row reaches the
        // next.
        ContentValues cv = new ContentValues();

        for (int i = 0; i < oper.length; i++) {
            cv.clear();
            cv.put(Figure, fName);
            cv.put(FigureType, fType);
            cv.put(PeremName, oper[i]);
            cv.put(PeremText, perem[i]);

            db.insert(PeremTable, null, cv);
        }
    }

    /**
     * Writes 18 formula rows, indices 0 to 17 of the triangle arrays, under seven search strings.
     * Each addNew call covers one index (m is k + 1). The arrays stay fixed while type and search
     * change between calls, so each index is bound to the values set just before it. For example,
     * index 13 is stored with triangle_search5 and triangle_type3 and gets FormulImage 14.
     */
    public void addTriangle(SQLiteDatabase db) {

        figureName = res.getString(R.string.triangle_name);
        figureType = res.getString(R.string.triangle_type1);
        figureSearch = res.getString(R.string.triangle_search1);
        firurePerem = res.getStringArray(R.array.triangle_perem);
        // Loaded once; all 18 calls below index into these same arrays, so each must hold at least
        // 18 entries.
        figureCount = res.getStringArray(R.array.triangle_count);
        figureImage = res.getIntArray(R.array.triangle_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        // Second search string: the type cycle restarts at type1, so indices 4 to 7 pair this
        // search with types 1 to 4 as indices 0 to 3 did with the first.
        figureSearch = res.getString(R.string.triangle_search2);
        figureType = res.getString(R.string.triangle_type1);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type2);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type3);
        addNew(db, 6, 7, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type4);
        addNew(db, 7, 8, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        // From here each search string uses only some types: search3 and search4 take types 1 and
        // 2, search5 takes 1, 3 and 2, search6 takes 3 and 2, and search7 takes only type 2.
        figureSearch = res.getString(R.string.triangle_search3);
        figureType = res.getString(R.string.triangle_type1);
        addNew(db, 8, 9, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type2);
        addNew(db, 9, 10, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.triangle_search4);
        figureType = res.getString(R.string.triangle_type1);
        addNew(db, 10, 11, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type2);
        addNew(db, 11, 12, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.triangle_search5);
        figureType = res.getString(R.string.triangle_type1);
        addNew(db, 12, 13, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type3);
        addNew(db, 13, 14, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type2);
        addNew(db, 14, 15, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.triangle_search6);
        figureType = res.getString(R.string.triangle_type3);
        addNew(db, 15, 16, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.triangle_type2);
        addNew(db, 16, 17, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.triangle_search7);
        figureType = res.getString(R.string.triangle_type2);
        addNew(db, 17, 18, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);
    }

    /**
     * Five rows, indices 0 to 4, one search string per index and the empty type. Each array must
     * hold at least five entries, since addNew indexes them directly.
     */
    public void addQuadrate(SQLiteDatabase db) {

        figureName = res.getString(R.string.quadrate_name);
        figureType = "";
        figureSearch = res.getString(R.string.quadrate_search1);
        firurePerem = res.getStringArray(R.array.quadrate_perem);
        figureCount = res.getStringArray(R.array.quadrate_count);
        figureImage = res.getIntArray(R.array.quadrate_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.quadrate_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.quadrate_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.quadrate_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.quadrate_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Six rows, indices 0 to 5, each with its own search string and the empty type.
     */
    public void addRectangle(SQLiteDatabase db) {

        figureName = res.getString(R.string.rectangle_name);
        figureType = "";
        figureSearch = res.getString(R.string.rectangle_search1);
        firurePerem = res.getStringArray(R.array.rectangle_perem);
        figureCount = res.getStringArray(R.array.rectangle_count);
        figureImage = res.getIntArray(R.array.rectangle_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rectangle_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rectangle_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rectangle_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rectangle_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rectangle_search6);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Six rows, indices 0 to 5, with the empty type. firurePerem is loaded from
     * parallelogram_param, the array this figure's FigureParam values come from.
     */
    public void addParallelogramm(SQLiteDatabase db) {

        figureName = res.getString(R.string.parallelogram_name);
        figureType = "";
        figureSearch = res.getString(R.string.parallelogram_search1);
        firurePerem = res.getStringArray(R.array.parallelogram_param);
        figureCount = res.getStringArray(R.array.parallelogram_count);
        figureImage = res.getIntArray(R.array.parallelogram_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelogram_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelogram_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelogram_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelogram_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelogram_search6);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Six rows, indices 0 to 5, each with its own search string and the empty type.
     */
    public void addRombus(SQLiteDatabase db) {

        figureName = res.getString(R.string.rhombus_name);
        figureType = "";
        figureSearch = res.getString(R.string.rhombus_search1);
        firurePerem = res.getStringArray(R.array.rhombus_perem);
        figureCount = res.getStringArray(R.array.rhombus_count);
        figureImage = res.getIntArray(R.array.rhombus_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rhombus_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rhombus_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rhombus_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rhombus_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.rhombus_search6);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Writes 27 rows, indices 0 to 26, under ten search strings and three types. Search strings 1
     * to 5, 9 and 10 each cover all three types. search6 pairs only types 1 and 2, while search7
     * and search8 pair types 1 and 3. For example, index 18 is stored with trapezium_search7 and
     * trapezium_type3 and gets FormulImage 19.
     */
    public void addTrapezium(SQLiteDatabase db) {

        figureName = res.getString(R.string.trapezium_name);
        figureType = res.getString(R.string.trapezium_type1);
        figureSearch = res.getString(R.string.trapezium_search1);
        firurePerem = res.getStringArray(R.array.trapezium_perem);
        figureCount = res.getStringArray(R.array.trapezium_count);
        figureImage = res.getIntArray(R.array.trapezium_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        // The type is reset to type1 together with each new search string; without the reset the
        // first row of a group would inherit type3 from the group before.
        figureSearch = res.getString(R.string.trapezium_search2);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type2);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.trapezium_search3);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 6, 7, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type2);
        addNew(db, 7, 8, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 8, 9, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.trapezium_search4);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 9, 10, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type2);
        addNew(db, 10, 11, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 11, 12, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.trapezium_search5);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 12, 13, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type2);
        addNew(db, 13, 14, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 14, 15, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.trapezium_search6);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 15, 16, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type2);
        addNew(db, 16, 17, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.trapezium_search7);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 17, 18, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 18, 19, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.trapezium_search8);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 19, 20, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 20, 21, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.trapezium_search9);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 21, 22, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type2);
        addNew(db, 22, 23, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 23, 24, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.trapezium_search10);
        figureType = res.getString(R.string.trapezium_type1);
        addNew(db, 24, 25, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type2);
        addNew(db, 25, 26, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.trapezium_type3);
        addNew(db, 26, 27, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Writes 12 rows. circle_type1 takes indices 0 to 5 with search strings 1 to 6. Later types
     * reuse only search1 and search4: type2 gets indices 6 and 7, type3 index 8, type4 indices 9
     * and 10, and type5 index 11.
     */
    public void addCircle(SQLiteDatabase db) {
        figureName = res.getString(R.string.circle_name);
        figureType = res.getString(R.string.circle_type1);
        figureSearch = res.getString(R.string.circle_search1);
        firurePerem = res.getStringArray(R.array.circle_perem);
        figureCount = res.getStringArray(R.array.circle_count);
        figureImage = res.getIntArray(R.array.circle_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.circle_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.circle_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.circle_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.circle_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.circle_search6);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        // The type changes while the index keeps rising, so index 6 draws different array entries
        // from index 0 even though both use circle_search1.
        figureType = res.getString(R.string.circle_type2);

        figureSearch = res.getString(R.string.circle_search1);
        addNew(db, 6, 7, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.circle_search4);
        addNew(db, 7, 8, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.circle_type3);

        figureSearch = res.getString(R.string.circle_search1);
        addNew(db, 8, 9, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.circle_type4);
        figureSearch = res.getString(R.string.circle_search1);
        addNew(db, 9, 10, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.circle_search4);
        addNew(db, 10, 11, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureType = res.getString(R.string.circle_type5);
        figureSearch = res.getString(R.string.circle_search1);
        addNew(db, 11, 12, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Four rows, indices 0 to 3, with the empty type.
     */
    public void addPolygon(SQLiteDatabase db) {
        figureName = res.getString(R.string.polygon_name);
        figureType = "";
        figureSearch = res.getString(R.string.polygon_search1);
        firurePerem = res.getStringArray(R.array.polygon_perem);
        figureCount = res.getStringArray(R.array.polygon_count);
        figureImage = res.getIntArray(R.array.polygon_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.polygon_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.polygon_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.polygon_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Four rows, indices 0 to 3, with the empty type.
     */
    public void addBall(SQLiteDatabase db) {
        figureName = res.getString(R.string.ball_name);
        figureType = "";
        figureSearch = res.getString(R.string.ball_search1);
        firurePerem = res.getStringArray(R.array.ball_perem);
        figureCount = res.getStringArray(R.array.ball_count);
        figureImage = res.getIntArray(R.array.ball_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.ball_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.ball_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.ball_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Six rows, indices 0 to 5, with the empty type.
     */
    public void addPiramida(SQLiteDatabase db) {
        figureName = res.getString(R.string.piramida_name);
        figureType = "";
        figureSearch = res.getString(R.string.piramida_search1);
        firurePerem = res.getStringArray(R.array.piramida_perem);
        figureCount = res.getStringArray(R.array.piramida_count);
        figureImage = res.getIntArray(R.array.piramida_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.piramida_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.piramida_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.piramida_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.piramida_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.piramida_search6);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Six rows, indices 0 to 5, with the empty type.
     */
    public void addParallelepiped(SQLiteDatabase db) {
        figureName = res.getString(R.string.parallelepiped_name);
        figureType = "";
        figureSearch = res.getString(R.string.parallelepiped_search1);
        firurePerem = res.getStringArray(R.array.parallelepiped_perem);
        figureCount = res.getStringArray(R.array.parallelepiped_count);
        figureImage = res.getIntArray(R.array.parallelepiped_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelepiped_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelepiped_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelepiped_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelepiped_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.parallelepiped_search6);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Four rows, indices 0 to 3, with the empty type.
     */
    public void addKub(SQLiteDatabase db) {
        figureName = res.getString(R.string.kub_name);
        figureType = "";
        figureSearch = res.getString(R.string.kub_search1);
        firurePerem = res.getStringArray(R.array.kub_perem);
        figureCount = res.getStringArray(R.array.kub_count);
        figureImage = res.getIntArray(R.array.kub_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.kub_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.kub_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.kub_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Six rows, indices 0 to 5, with the empty type.
     */
    public void addKonus(SQLiteDatabase db) {
        figureName = res.getString(R.string.konus_name);
        figureType = "";
        figureSearch = res.getString(R.string.konus_search1);
        firurePerem = res.getStringArray(R.array.konus_perem);
        figureCount = res.getStringArray(R.array.konus_count);
        figureImage = res.getIntArray(R.array.konus_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.konus_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.konus_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.konus_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.konus_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.konus_search6);
        addNew(db, 5, 6, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Five rows, indices 0 to 4, with the empty type.
     */
    public void addCilindr(SQLiteDatabase db) {
        figureName = res.getString(R.string.cilindr_name);
        figureType = "";
        figureSearch = res.getString(R.string.cilindr_search1);
        firurePerem = res.getStringArray(R.array.cilindr_perem);
        figureCount = res.getStringArray(R.array.cilindr_count);
        figureImage = res.getIntArray(R.array.cilindr_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.cilindr_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.cilindr_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.cilindr_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.cilindr_search5);
        addNew(db, 4, 5, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Three rows, indices 0 to 2, with the empty type; this figure writes the fewest formula rows.
     */
    public void addPrizma(SQLiteDatabase db) {
        figureName = res.getString(R.string.prizma_name);
        figureType = "";
        figureSearch = res.getString(R.string.prizma_search1);
        firurePerem = res.getStringArray(R.array.prizma_perem);
        figureCount = res.getStringArray(R.array.prizma_count);
        figureImage = res.getIntArray(R.array.prizma_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.prizma_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.prizma_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Four rows, indices 0 to 3, with the empty type; this is the last figure, so its rows take
     * the highest _id values.
     */
    public void addTetraedr(SQLiteDatabase db) {
        figureName = res.getString(R.string.tetraedr_name);
        figureType = "";
        figureSearch = res.getString(R.string.tetraedr_search1);
        firurePerem = res.getStringArray(R.array.tetraedr_perem);
        figureCount = res.getStringArray(R.array.tetraedr_count);
        figureImage = res.getIntArray(R.array.tetraedr_image);
        addNew(db, 0, 1, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.tetraedr_search2);
        addNew(db, 1, 2, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.tetraedr_search3);
        addNew(db, 2, 3, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

        figureSearch = res.getString(R.string.tetraedr_search4);
        addNew(db, 3, 4, figureName, figureType, figureSearch, firurePerem, figureCount, figureImage);

    }

    /**
     * Inserts one FormulaTable row per index i from k up to m - 1, taking fPerem[i], fCount[i] and
     * fImage[i] and storing i + 1 as FormulImage. The text fields are the same for every row of
     * one call. If k is at or above m, nothing is inserted, and an i past the end of any array
     * throws ArrayIndexOutOfBoundsException. Every caller here passes m = k + 1, so k = 4, m = 5
     * writes only the row for index 4, with FormulImage 5.
     */
    public void addNew(SQLiteDatabase db, int k, int m, String fName, String fType, String fSearch, String[] fPerem, String[] fCount, int[] fImage) {

        ContentValues cv = new ContentValues();

        // The range is half-open, so m itself is never read; passing k, k + 1 selects exactly one
        // index.
        for (int i = k; i < m; i++) {
            cv.clear();
            cv.put(Figure, fName);
            cv.put(FigureType, fType);
            cv.put(FigureSearch, fSearch);
            cv.put(FigureParam, fPerem[i]);
            cv.put(FigureCount, fCount[i]);
            cv.put(FigureImage, fImage[i]);
            // One-based position within the figure's own arrays, unrelated to _id. For example,
            // index 0 of the triangle arrays and index 0 of the quadrate arrays both store 1.
            cv.put(FormulImage, i + 1);

            // SQLiteDatabase.insert signals a rejected row by returning -1 instead of throwing, so
            // such a row would be left out while the rest of onCreate continues.
            db.insert(FormulaTable, null, cv);
        }

    }
}
