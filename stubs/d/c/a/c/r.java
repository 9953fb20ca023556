package d.c.a.c;

/** Stand-in: Answers' PredefinedEvent, the base of the predefined events (such as d.c.a.c.a). */
public abstract class r<T extends r<T>> {
}
