package d.c.a.c;

/** Stand-in: Answers' SessionAnalyticsManagerStrategy, what the session analytics manager (x) does with events. */
public interface y {
    /** sendEvents */
    void a();

    /** processEvent */
    void a(z.b event);

    /** setAnalyticsSettingsData */
    void a(i.a.a.a.p.g.b settings, String protocolAndHostOverride);

    /** rollFileOver */
    boolean b();

    /** deleteAllEvents */
    void c();

    /** cancelTimeBasedFileRollOver */
    void d();
}
