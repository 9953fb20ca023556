package d.c.a.c;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Stand-in: Answers' SessionEventTransform: a session event as the bytes of one JSON object. */
public class b0 {
    public byte[] toBytes(z event) throws IOException {
        try {
            a0 m = event.metadata;
            JSONObject json = new JSONObject()
                    .put("appBundleId", m.appBundleId).put("executionId", m.executionId)
                    .put("installationId", m.installationId).put("limitAdTrackingEnabled", m.limitAdTrackingEnabled)
                    .put("betaDeviceToken", m.betaDeviceToken).put("buildId", m.buildId)
                    .put("osVersion", m.osVersion).put("deviceModel", m.deviceModel)
                    .put("appVersionCode", m.appVersionCode).put("appVersionName", m.appVersionName)
                    .put("timestamp", event.timestamp).put("type", event.type.name())
                    .put("details", new JSONObject(event.details));
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
