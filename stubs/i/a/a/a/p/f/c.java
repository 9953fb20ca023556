package i.a.a.a.p.f;

/** Stand-in: Fabric's PreferenceStore, the type Answers' preference manager (d.c.a.c.f_2) holds. */
public interface c {
}
