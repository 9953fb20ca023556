/*
 * Answers the init-provider check with field c of the object that l_2.a returns for the given
 * context.
 */
package d.c.a;

import android.content.Context;

import com.crashlytics.android.CrashlyticsInitProvider;

import i.a.a.a.p.b.l_2;

public class b implements CrashlyticsInitProvider.a {

    public boolean a(Context context) {
        return l_2.a(context).c;
    }

}
