package i.a.a.a.p.g;

/**
 * Stand-in: Fabric's AnalyticsSettingsData, which the settings service would send; only a parameter
 * type here (no settings service is rebuilt).
 */
public class b {
}
