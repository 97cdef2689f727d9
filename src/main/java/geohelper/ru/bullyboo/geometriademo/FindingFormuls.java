/*
 * Turns a step-by-step formula string into a readable worked solution and computes each step's
 * number. Formula splits the string at '|' and hands each step to tryUnderdtand, which scans
 * character pairs: isItOperator records up to three operators or one function, isItNumber collects
 * literals and references to earlier answers, and isItName looks names up in the param string to
 * take values from myParams. setParam fills the operand slots perem1 to perem4, and count
 * evaluates the operators strictly left to right, writing the substituted expression and the
 * answer. clear resets per-step state, while result, readyParam and numOper persist so later steps
 * can use earlier answers.
 */
package geohelper.ru.bullyboo.geometriademo;

import android.content.res.Resources;
import android.text.Html;
import android.util.Log;

public class FindingFormuls {
    char[] form;
    float[] myParam;
    char[] pere;
    String result = "";
    String piceForm = "";
    String operator = "";
    String operator2 = "";
    String operator3 = "";
    int operNum = 0;
    float perem1 = 0;
    float perem2 = 0;
    float perem3 = 0;
    float perem4 = 0;
    /**
     * Holds step answers in step order in 32 slots; numOper indexes it and is never reset, so one
     * instance stores 32 answers in total.
     */
    float[] readyParam = new float[]{0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0,0,0,0,0,0, 0,0};
    int numOper = 0;
    int i = 0;
    String digits = "";
    /**
     * Set when a digit run is followed by '.', marking it as a 1-based reference to an earlier
     * step's answer rather than a literal.
     */
    boolean isStepResult = false;
    /**
     * Stays true after a name letter until the next operator sign, so digits right after a name,
     * such as the 1 in d1, are not parsed as numbers.
     */
    boolean itIsName = false;
    Resources res;
    private static final String TAG = "myLogs";

    public String Formula(String forMuls, String param, float[] myParams) {

        form = forMuls.toCharArray();
        myParam = myParams;
        pere = param.toCharArray();

        // result and numOper are not touched here, so output and step numbering from earlier calls
        // on this instance carry on.
        clear();
        i = 0;

        // each step of the formula ends with '|'
        while (i <= form.length - 1) {

            // The '|' is appended before the check so every step handed on ends with it;
            // tryUnderdtand uses it as lookahead for the final token. Characters after the last
            // '|' are never evaluated.
            piceForm = piceForm + form[i];
            if (form[i] == '|') {
                itIsName = false;
                tryUnderdtand(piceForm);
                Log.d(TAG, "piceForm = " + piceForm);
                clear();
            }
            i++;
        }
        return result;
    }
    /**
     * Needs at least one finished step, since with numOper 0 the index would be -1.
     */
    public float lastAnswer(){

        return readyParam[numOper-1];}
    public void tryUnderdtand(String piece) {

        char[] piceChar = piece.toCharArray();
        result = result + (numOper + 1) + "). ";
        // The last character is only used as lookahead. Operators are checked first so a sign
        // clears itIsName before number parsing, and isItName runs last so its flag governs the
        // characters that follow.
        for (int k = 0; k <= piceChar.length - 1; k++) {
            if (k != piceChar.length - 1) {
                isItOperator(piceChar[k], piceChar[k + 1]);
               if(!itIsName){ isItNumber(piceChar[k], piceChar[k + 1]);}
                isItName(piceChar[k], piceChar[k + 1]);
            }
        }
        Log.d(TAG, "operator =" + operator + "operator2 =" + operator2 + "operator3=" + operator3);
        count(operator, perem1, perem2);
    }

    public void isItOperator(char ch, char ch2) {
        Log.d(TAG, "ch = " + ch + " ch2 = " + ch2);
        if (ch == '+' || ch == '-' || ch == '*' || ch == '/') {

            // Slots are checked from operator3 back to operator so one sign fills only one slot;
            // checking operator first would let the same sign also meet operator2's condition. In
            // 2*3+4 the '*' becomes operator and the '+' operator2.
            if (operator3 == "" && operator2 != "") {
                if (ch2 == '.'){

                operator3 = operator3 + (ch+ch2);
                result = result + operator3 + " ";}
                else {operator3 = operator3 + ch;
                result = result + operator3 + " ";
                }
            }
            if (operator2 == "" && operator != "") {
                if (ch2 == '.') {
                    operator2 = operator2 + (ch+ch2);

                    result = result + operator2 + " ";
                } else {

                    operator2 = operator2 + ch;
                    result = result + operator2 + " ";
                }
            }

            if (operator == "") {
                if (ch2 == '.') {
                    operator = operator + (ch+ch2);

                    result = result + operator + " ";
                } else {

                    operator = operator + ch;

                    result = result + operator + " ";
                }
            }
            itIsName = false;
        }
        // A function sign overwrites operator outright, and a following '.' selects the inverse
        // function for '#', '$' and '%'.
        if (ch == '#' || ch == '$' || ch == '%' ||
                ch == '#' && ch2 == '.' || ch == '$' && ch2 == '.' || ch == '%' && ch2 == '.' ||
                ch == '_' ||
                ch == '!'||
                ch == '^') {

            if (ch == '#' && ch2 != '.') {
                operator = "cos";
                result = result + operator + " ";
            }
            if (ch == '$' && ch2 != '.') {
                operator = "tg";
                result = result + operator + " ";
            }
            if (ch == '%' && ch2 != '.') {
                operator = "sin";
                result = result + operator + " ";
            }



            if (ch == '^'&& ch2 != '.') {
                operator = "ctg";
                result = result + operator + " ";
            }



            if (ch == '#' && ch2 == '.') {
                operator = "arccos";
                result = result + operator + " ";
            }
            if (ch == '$' && ch2 == '.') {
                operator = "arctg";
                result = result + operator + " ";
            }
            if (ch == '%' && ch2 == '.') {
                operator = "arcsin";
                result = result + operator + " ";
            }

            if (ch == '_'&& ch2 != '.') {
                operator = "_";

                // The entity's character is written instead of '_'; count computes the square root
                // for this operator.
                result = result  + Html.fromHtml("&#8730;");
            }
            if (ch == '!'&& ch2 != '.') {
                operator = "modul";

                // The opening bar is closed by count, which writes '|=' when modul is the first
                // operator.
                result = result  + "|";

            }
            itIsName = false;
        }
    }

    public void isItNumber(char ch, char ch2) {


        if (ch == '1' || ch == '2' || ch == '3' || ch == '4' || ch == '5' || ch == '6' || ch == '7' || ch == '8' || ch == '9' || ch == '0' ) {
            if (ch2 != '.') {
                digits = digits + ch;


                isStepResult = false;
            }
            if (ch2 == '.') {
                digits = digits + ch;
                isStepResult = true;
            }

            // A digit run ends at '|', an arithmetic sign or '.'; with '.' it is kind 1, so "3."
            // reads readyParam[2], the answer of step 3, otherwise kind 2, a literal.
            if (ch2 == '|' || ch2 == '+' || ch2 == '-' || ch2 == '*' || ch2 == '/' || ch2 == '.') {

                if(!digits.equals("") && !isStepResult) {setParam(digits, 2, 0);}
                if(!digits.equals("") && isStepResult) {setParam(digits, 1, 0);}
                digits = "";

            }}
    }

    public  void isItName(char ch, char ch2) {
        int letterCount = 0;


        if (ch == 'S' || ch == 'V' || ch == 'P' || ch == 'M' || ch == 'L' || ch == 'R' || ch == 'a' || ch == 'b' || ch == 'c' || ch == 'd' && ch2 == '1' || ch == 'd' && ch2 == '2' || ch == 'd' || ch == 'D' && ch2 == '1' || ch == 'D' && ch2 == '2' || ch == 'D' || ch == 'e' || ch == 'r' || ch == 'h' && ch2 == '1' || ch== 'h' && ch2 == '2' || ch== 'h' || ch== 'y'|| ch== 'w'|| ch== 'v'|| ch== 'u'|| ch== 'p'|| ch== 'l'|| ch== 'z'|| ch== 'm'|| ch== 'o'|| ch== 'N'|| ch== 's'|| ch== 'n') {
            itIsName = true;

            // letterCount skips '1' and '2', so subscripts stay with their letter and letterCount
            // - 1 is the name's index in myParam. For pere "ad1d2h", d2 matches at k 3 with
            // letterCount 3 and reads myParam[2].
            for (int k = 0; k <= pere.length - 1; k++) {
                if ( pere[k] != '1' &&  pere[k] != '2') {letterCount++;
                }
                if (k != pere.length - 1) {

                    if (pere[k] == ch) {
                        // A subscripted name matches only where pere has the same digit right
                        // after the letter; otherwise the search continues.
                        if (ch2 == '1' || ch2 == '2') {
                            Log.d("myLog","Что тут происходит? сh = " + ch + " ch2 = " + ch2 + " pere[k] = " +pere[k] + " pere[k+1] = " + pere[k+1]);
                            if ( ch2 == '1' && pere[k+1] == '1') {
                                result = result + pere[k] + ch2 + " ";
                                setParam("", 3, letterCount - 1);
                                break;
                            }
                            if (ch2 == '2' && pere[k+1] == '2') {
                                result = result + pere[k] + ch2 + " ";
                                setParam("", 3, letterCount - 1);
                                break;
                            }
                        }
                            if (ch2 != '1' && ch2 != '2' && pere[k]!= 'z') {
                            Log.d("myLog","А тут что происходит? сh = " + ch + " ch2 = " + ch2 + " pere[k] = " +pere[k] + " pere[k+1] = " + pere[k+1]);
                            result = result + pere[k] + " ";
                            setParam("", 3, letterCount - 1);
                            break;

                        }
                        if (pere[k] == 'z') {
                            result = result + (Html.fromHtml("&#960;")) + " ";
                            setParam("", 3, letterCount - 1);
                            break;

                        }

                    }

                } else {

                    // The last character of pere has nothing after it to compare, so only the
                    // letter is matched there.
                    if (pere[k] == ch && pere[k] != 'z') {
                        result = result +  pere[k] + " ";
                        setParam("", 3, letterCount - 1);

                    }if(pere[k]== 'z'){result = result + (Html.fromHtml("&#960;") )+ " ";
                    setParam("", 3, letterCount - 1);
                    break;}

                }

            }
        }

    }

    /**
     * Kind 1 reads an earlier answer, 2 parses a literal, 3 takes myParam[index]. Slots are
     * checked from perem4 back to perem1 so each value fills one slot. A slot counts as empty
     * while it holds 0, so a zero operand does not advance the slots and the next operand replaces
     * it.
     */
    public  void setParam(String value, int valueKind, int index) {
        if (valueKind == 1 && readyParam[Integer.parseInt(value)-1]>=0) {


            if (perem3 != 0 && perem4 == 0) {
                perem4 = readyParam[Integer.parseInt(value)-1];


            }
            if (perem2 != 0 && perem3 == 0) {
                perem3 = readyParam[Integer.parseInt(value)-1];
            }
            if (perem1 != 0 && perem2 == 0) {
                perem2 = readyParam[Integer.parseInt(value)-1];

            }
            if (perem1 == 0) {

                perem1 = readyParam[Integer.parseInt(value)-1];

            }

            result = result + readyParam[Integer.parseInt(value)-1] + " ";

        }

        // Negative step answers are written in parentheses, such as (-2.0).
        if (valueKind == 1 && readyParam[Integer.parseInt(value)-1]<0) {


            if (perem3 != 0 && perem4 == 0) {
                perem4 = readyParam[Integer.parseInt(value)-1];


            }
            if (perem2 != 0 && perem3 == 0) {
                perem3 = readyParam[Integer.parseInt(value)-1];
            }
            if (perem1 != 0 && perem2 == 0) {
                perem2 = readyParam[Integer.parseInt(value)-1];

            }
            if (perem1 == 0) {

                perem1 = readyParam[Integer.parseInt(value)-1];

            }

            result = result+"(" + readyParam[Integer.parseInt(value)-1] +") ";

        }
        if (valueKind == 2) {



            if (perem3 != 0 && perem4 == 0) {

                perem4= Float.parseFloat(value);

            }
            if (perem2 != 0 && perem3 == 0) {

                perem3 = Float.parseFloat(value);

            }
            if (perem1 != 0 && perem2 == 0) {

                perem2 = Float.parseFloat(value);
            }
            if (perem1 == 0) {

                perem1 = Float.parseFloat(value);

            }
            if(Float.parseFloat(value)>= 0){
            // The literal's own digits get '.0' appended, matching how Float.toString writes whole
            // numbers.
            result = result + value + ".0 ";}
            if(Float.parseFloat(value) < 0){
                result = result +"(" + value + ".0) ";}


        }
        if (valueKind == 3) {

            if (perem3 != 0 && perem4 == 0) {

                perem4 = myParam[index];

            }
            if (perem2 != 0 && perem3 == 0) {

                perem3 = myParam[index];
            }
            if (perem1 != 0 && perem2 == 0) {

                perem2 = myParam[index];
            }
            if (perem1 == 0) {

                perem1 = myParam[index];
            }

            digits = "";
        }
    }
    /**
     * operNum counts operators applied in this step: the first call writes '= ' and the full 'per1
     * oper per2', later calls only ' oper per2'. For 2*3+4 the step reads '1). 2.0 * 3.0 + 4.0 =
     * 2.0 * 3.0 + 4.0 = 10.0', computed as (2*3)+4 with no precedence.
     */
    public void count(String oper, float per1, float per2)
    {
        if (operNum == 0) {
        if(oper.equals("modul")){
            result = result + "|= ";
        }
         else {result = result + "= ";}}

        Log.d(TAG, "per1 = " + per1 + " per2 = " + per2);
        operNum++;
        if (oper.equals("+") || oper.equals("-") ||
                oper.equals("*") || oper.equals("/")) {


            if (operNum == 1) {
                if(per1 < 0 && per2 < 0) { result = result + " ("+ Float.toString(per1) + ") " + oper +" (" + Float.toString(per2) + ")";}
                if(per1 < 0 && per2 >= 0) { result = result +" ("+ Float.toString(per1) + ") " + oper + " " + Float.toString(per2);}
                if(per1 >= 0 && per2 >= 0) { result = result + Float.toString(per1) + " " + oper + " " + Float.toString(per2);}
                if(per1 >= 0 && per2 < 0) { result = result + Float.toString(per1) + " " + oper + " ("+ Float.toString(per2) + ")";}


            }
            if (operNum != 1) {
                if(per2 < 0) result = result + " " + oper + " ("+ Float.toString(per2) + ")";else result = result + " " + oper + " " + Float.toString(per2);
            }
        }
        // The arithmetic result replaces per1, so chained operators work on the running total.
        if (oper.equals("+")) per1 = per1 + per2;
        if (oper.equals("-")) per1 = per1 - per2;
        if (oper.equals("*")) per1 = per1 * per2;
        if (oper.equals("/")) per1 = per1 / per2;

            // Angles are in degrees; at 90 and 270 the cosine is set to exactly 0 instead of a
            // small float remainder, and no cos text is written for those angles.
            if (oper.equals("cos")){
                if (per1 != 90 && per1 != 270) { result = result + " cos ("+ Float.toString(per1) + ")";
                    Log.d(TAG, "per1= " + per1 + "радианы = " + Math.toRadians(per1));
                    per1 = (float) Math.cos(Math.toRadians(per1));


                    Log.d(TAG, "КОСИНУС = " + per1);}
                if (per1 == 90 || per1 == 270) { per1 = 0;}

            }




            // Sine and tangent are likewise set to 0 at 0, 180 and 360 degrees.
            if (oper.equals("sin")){
                if (per1 != 0 && per1 != 180 && per1 != 360) {result = result + " sin ("+ Float.toString(per1) + ")";
                    Log.d(TAG, "per1= " + per1);
                    per1 = (float) Math.sin(Math.toRadians(per1));
                    Log.d(TAG, "СИНУС = " + per1);}
                if (per1 == 0 || per1 == 180 || per1 == 360) { per1 = 0;}

            }



        if (oper.equals("tg")){
            if (per1 != 0 && per1 != 180 && per1 != 360) {result = result + " tg ("+ Float.toString(per1) + ")";
                Log.d(TAG, "per1= " + per1 + "радианы = " + Math.toRadians(per1));
                per1 = (float) Math.tan(Math.toRadians(per1));


                Log.d(TAG, "ТАНГЕНС = " + per1);}
            if (per1 == 0 || per1 == 180 || per1 == 360) { per1 = 0;}

        }

        // Cotangent is taken as 1/tan and set to 0 at 90 and 270.
        if (oper.equals("ctg")){
            if (per1 != 90 && per1 != 270) {result = result + " ctg ("+ Float.toString(per1) + ")";
                Log.d(TAG, "per1= " + per1 + "радианы = " + Math.toRadians(per1));
                per1 = (float)(1/ Math.tan(Math.toRadians(per1)) );


                Log.d(TAG, "КАТАНГЕНС = " + per1);}
            if (per1 == 90 || per1 == 270) { per1 = 0;}

        }

            // Inverse functions return degrees, the unit the other functions take.
            if (oper.equals("arccos")) {
                result = result + " arccos (" + Float.toString(per1) + ")";
                per1 = (float) Math.toDegrees(Math.acos(per1));
            }

            if (oper.equals("arcsin")) { result = result + " arcsin ("+ Float.toString(per1) + ")";
                per1 = (float) Math.toDegrees(Math.asin(per1));}

            if (oper.equals("arctg")){ result = result + " arctg ("+ Float.toString(per1) + ")";
                per1 = (float) Math.toDegrees(Math.atan(per1));}

            if (oper.equals("_")){ result = result + Html.fromHtml("&#8730;")+ " ("+ Float.toString(per1) + ")";
                per1 = (float) Math.sqrt(per1);}

            if (oper.equals("modul")){

                if(per1 < 0){ result = result + " |(" + Float.toString(per1) + ")|";}
                if(per1 >= 0) {result = result+ " |"+ Float.toString(per1)+"|";}

                per1 = Math.abs(per1);
            }
        // A step with no operator just writes its single non-zero value.
        if(oper.equals("") && per1!=0 && per2== 0){result=result+per1+" ";}
        // operator2 is applied after the first operator with perem3, operator3 after the second
        // with perem4. Only the last call in the chain stores the answer and advances numOper, so
        // each step adds exactly one entry.
        if (operator2 != ""&& operNum == 1) {count(operator2, per1, perem3);}
        else{
            if(operator3 != ""&& operNum == 2) {count(operator3, per1, perem4);}
            else{
                result = result + " = " + per1 + "\n";

        readyParam[numOper] = per1;
        Log.d(TAG,"readyParam[numOper] = " + readyParam[numOper]);
        numOper++;}}
    }

    /**
     * Called before the first step and after each one, so every step starts with empty operand
     * slots and operators.
     */
    public void clear() {

        perem1 = 0;
        perem2 = 0;
        perem3 = 0;
        perem4 = 0;
        operator = "";
        operator2 = "";
        operator3 = "";
        operNum = 0;
        piceForm = "";
        digits = "";
        isStepResult = false;
    }

}
