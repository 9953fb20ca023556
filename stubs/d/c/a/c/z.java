package d.c.a.c;

/** Stand-in: holds the event type c the callbacks e pass to x, and the event b that k_2 takes. */
public class z {
    public static class b {
    }

    public enum c { START, RESUME, PAUSE, STOP }
}
