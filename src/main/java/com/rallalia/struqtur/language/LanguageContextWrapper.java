package com.rallalia.struqtur.language;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Context whose resources use a chosen language instead of the device's.
 */
public class LanguageContextWrapper extends ContextWrapper {

    public LanguageContextWrapper(Context base) {
        super(base);
    }

    /**
     * Returns the context with its configuration set to the language code given ("sv", "pl",
     * "en"). The code also becomes the default locale, so date and number formats follow it.
     */
    public static ContextWrapper wrap(Context context, String language) {
        // Locale.setDefault affects the whole process, not only this context.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Copies the current configuration so that only the locale differs.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new LanguageContextWrapper(context.createConfigurationContext(configuration));
    }
}
