package d.c.a.c;

/** Stand-in: the base class the event d.c.a.c.a extends. */
public abstract class r<T extends r<T>> {
}
