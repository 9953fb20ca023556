/*
 * Groups three kit objects, built once in the constructor, into an unmodifiable collection that
 * getKits returns. The overrides report null from b(), a Crashlytics artifact identifier from c()
 * and a fixed version string from e().
 */
package d.c.a;

import d.c.a.e.b0;

import i.a.a.a.l_2;
import i.a.a.a.m_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class a extends l_2 implements m_2 {
    public final Collection<? extends l_2> k;

    public a() {
        d.c.a.c.b first = new d.c.a.c.b();
        d.c.a.d.a second = new d.c.a.d.a();
        b0 third = new b0();
        this.k = Collections.unmodifiableCollection(Arrays.asList(new l_2[]{first, second, third}));
    }

    public Collection<? extends l_2> getKits() { return this.k; }

    @Override
    public Object b() {
        return null;
    }

    @Override
    public String c() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String e() {
        return "2.10.1.34";
    }

}
