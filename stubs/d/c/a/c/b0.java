package d.c.a.c;

/** Stand-in: the event transform d_2 hands to v; nothing writes events, so it does nothing. */
public class b0 {
}
