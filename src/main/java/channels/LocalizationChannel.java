/*
 * Holds the plugin bridge that serves localization calls; it is null until assigned.
 */
package channels;

/** The localization channel; its calls are served by the plugin. */
public final class LocalizationChannel {
    public bridges.PluginBridge plugin;
}
