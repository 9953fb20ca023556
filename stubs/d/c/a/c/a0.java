package d.c.a.c;

/** Stand-in: the session metadata c0.a() builds; nothing here reads its values, so it keeps none. */
public class a0 {
    public a0(String appId, String executionId, String installId, Boolean limitAdTracking, String deviceToken,
              String buildId, String osVersion, String model, String c, String d) {
    }
}
