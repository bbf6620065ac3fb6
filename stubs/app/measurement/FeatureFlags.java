// Stand-in for FeatureFlags: the measurement SDK's feature flags.
package app.measurement;

public final class FeatureFlags {
    public static final String triggerNotifications = "measurement.rb.attribution.client.trigger_notifications";
}
