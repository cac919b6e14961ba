/*
 * Gives plugins the app context and the views bridge, and looks up string resources by name,
 * optionally in another locale.
 */
package bridges;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** What a plugin reaches of the app: its context and the platform views. */
public final class PluginBridge {
    public Context context;
    public platformviews.ViewsBridge viewsBridge;

    /** The string resource of the context's package named key, in the locale when given, or null. */
    public String lookupString(String key, String locale) {
        Context localized = context;
        if (locale != null) {
            // Works on a copy, so the context's own configuration stays untouched; for example,
            // locale "fr-CA" yields a context whose resources resolve French (Canada) strings.
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(Locale.forLanguageTag(locale));
            localized = context.createConfigurationContext(config);
        }
        Resources resources = localized.getResources();
        // The package name comes from the original context. getIdentifier returns 0 when no string
        // of that name exists, which becomes null below.
        int id = resources.getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : resources.getString(id);
    }
}
