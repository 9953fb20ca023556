/*
 * Wraps reflective access to AppMeasurement's logEventInternal. The static a(Context) loads the
 * class through the context's class loader, gets the instance from getInstance and looks up the
 * method; the instance method a then invokes it with a type, a name and a Bundle.
 */
package d.c.a.c;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Method;

public class h_2 {
    public final Method a;
    public final Object b;

    // Looks up AppMeasurement by reflection; returns null when any step is unavailable.
    public static h_2 a(Context context) {
        Object measurementInstance;
        Method method;

        Class<?> clazz = null;
        try {
            clazz = context.getClassLoader().loadClass("com.google.android.gms.measurement.AppMeasurement");
        } catch (Exception ignored) {
        }
        if (clazz == null) {
            return null;
        }

        measurementInstance = null;
        try {
            // getInstance is static, so invoke ignores the class object passed as the receiver.
            measurementInstance = clazz.getDeclaredMethod("getInstance", new Class[]{Context.class}).invoke(clazz, context);
        } catch (Exception ignored) {
        }
        if (measurementInstance == null) {
            return null;
        }

        method = null;
        try {
            method = clazz.getDeclaredMethod("logEventInternal", new Class[]{String.class, String.class, Bundle.class});
        } catch (Exception ignored) {
        }

        if (method == null) {
            return null;
        }

        return new h_2(measurementInstance, method);
    }

    /**
     * The instance goes into field b and the method into field a, the reverse of the parameter
     * order.
     */
    public h_2(Object measurementInstance, Method logEventMethod) {
        this.b = measurementInstance;
        this.a = logEventMethod;
    }

    public void a(String type, String eventName, Bundle params) {
        try {
            // Any reflection or call failure is swallowed, so logging is best-effort and the
            // caller never learns of a failure.
            this.a.invoke(this.b, new Object[]{type, eventName, params});
        } catch (Exception ex) {
        }
    }
}
