package i.a.a.a.p.f;

/** Stand-in: the store type the preference holder d.c.a.c.f_2 keeps. */
public interface c {
}
