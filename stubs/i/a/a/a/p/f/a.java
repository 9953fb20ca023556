package i.a.a.a.p.f;

/** Stand-in: the file store type d_2 holds (and casts to b). */
public interface a {
}
