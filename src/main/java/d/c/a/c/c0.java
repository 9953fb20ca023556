/*
 * Builds an a0 from the settings object b plus the app identifier and version fixed at
 * construction. Each call draws a fresh random UUID, so successive calls produce different values
 * in that slot.
 */
package d.c.a.c;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class c0 {
    public final Context a_4;
    public final i.a.a.a.p.b.s b;
    public final String c;
    public final String d;

    public c0(Context context, i.a.a.a.p.b.s settings, String appIdentifier, String appVersion) {
        this.a_4 = context;
        this.b = settings;
        this.c = appIdentifier;
        this.d = appVersion;
    }

    public a0 a() {
        Map<i.a.a.a.p.b.s.a, String> advertisingIds = this.b.c();

        i.a.a.a.p.b.b advertisingInfo;
        Boolean limitAdTracking = null;
        // limitAdTracking stays null unless b.c is true, b.l.a(b.e) is false and b.a() is
        // non-null. Because the assignment sits inside the test, b.a() is only called once both
        // earlier checks pass.
        if (this.b.c && !this.b.l.a(this.b.e) && (advertisingInfo = this.b.a()) != null) {
            limitAdTracking = advertisingInfo.b;
        }

        String fontToken = advertisingIds.get(i.a.a.a.p.b.s.a.FONT_TOKEN);
        String advertiserId = i.a.a.a.p.b.j_2.j(this.a_4);

        return new a0(
                this.b.f,
                UUID.randomUUID().toString(),
                this.b.b(),
                limitAdTracking,

                fontToken,
                advertiserId,
                this.b.g() + "/" + this.b.f(),
                this.b.e(),
                this.c,
                this.d
        );
    }
}
