package i.a.a.a;

import android.content.Context;

import i.a.a.a.p.b.s;

/**
 * Stand-in: Fabric's Kit (io.fabric.sdk.android.Kit). Fabric gives each kit the application and the
 * id manager, runs onPreExecute on the starting thread and then b() in the background.
 */
public abstract class l_2 {
    protected Context context;
    protected s idManager;

    /** onPreExecute: false skips b(). */
    protected boolean onPreExecute() {
        return true;
    }

    /** doInBackground */
    public abstract Object b();

    /** getIdentifier */
    public abstract String c();

    /** getVersion */
    public abstract String e();
}
