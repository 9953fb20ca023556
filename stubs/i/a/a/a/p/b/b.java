package i.a.a.a.p.b;

/** Stand-in: what s.a() may give c0; c0 reads b, whether ad tracking is limited. */
public class b {
    public boolean b;
}
