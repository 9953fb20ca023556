package i.a.a.a.p.g;

/** Stand-in: a parameter type of the strategy y (k_2 ignores it). */
public class b {
}
