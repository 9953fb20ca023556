package i.a.a.a.p.b;

/** Stand-in: Fabric's AdvertisingInfo. Field b: limitAdTrackingEnabled. */
public class b {
    public final boolean b;

    public b(boolean limitAdTrackingEnabled) {
        this.b = limitAdTrackingEnabled;
    }
}
