/*
 * Static string and arithmetic helpers. The builder-based ones append to the caller's
 * StringBuilder, which stays changed, and return its whole content as a String.
 */
package app.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import d.c.a.e.f_2;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("SpellCheckingInspection")
public class TextUtils2 {

    /**
     * Shifts by min, scales, then adds offset: mapValue(5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    public static float mapValue(float value, float min, float scale, float offset) {
        return ((value - min) * scale) + offset;
    }

    public static int sumWithCode(int code, int decl, int param, int value) {
        return f_2.c(code) + decl + param + value;
    }

    /**
     * String.valueOf turns a null s into the four-character text null, so lengthPlus(null, 2)
     * returns 6.
     */
    public static int lengthPlus(String s, int lengthInitial) {
        return String.valueOf(s).length() + lengthInitial;
    }

    public static String appendViewDescription(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.toString());
        return stringBuilder.toString();
    }

    /**
     * Appends the simple class name twice, each followed by its own suffix; the result also
     * includes whatever the builder already held.
     */
    public static String appendClassNames(Class<?> clazz, StringBuilder stringBuilder, String suffixAppMeasurement, String suffixTimestamp2) {
        stringBuilder.append(clazz.getSimpleName());
        stringBuilder.append(suffixAppMeasurement);
        stringBuilder.append(clazz.getSimpleName());
        stringBuilder.append(suffixTimestamp2);
        return stringBuilder.toString();
    }

    /**
     * String concatenation turns a null Fragment or string into the text null rather than failing.
     */
    public static String concatWithFragment(String prefix, Fragment value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String value, String suffix) {
        return value + suffix;
    }

    public static String concatThree(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendBoth(StringBuilder stringBuilder, String v1, String v2) {
        stringBuilder.append(v1);
        stringBuilder.append(v2);
        return stringBuilder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(parser.getPositionDescription());
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }
}
