package i.a.a.a.p.b;

/** Stand-in: the clock d_2 hands to v, which reads nothing from it. */
public class v {
}
