package com.syveno.common.api.util.localization;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized descriptions of standard resources, read from the properties bundle named after
 * this class under the key "&lt;ResourceType&gt;.&lt;id&gt;.&lt;DescriptionType&gt;".
 */
public final class StandardDescriptions {

    /**
     * Constant names appear verbatim in bundle keys, so renaming one changes every key that uses
     * it.
     */
    public enum ResourceType {
        RollSize
    }

    public enum DescriptionType {
        Short, Long
    }

    /**
     * Returns the description for the given locale, or defaultDescription where no bundle for
     * that locale (the JVM's default locale is not tried) or no such key exists.
     */
    public static String getDescription(ResourceType resourceType, String id, DescriptionType descriptionType,
            Locale locale, String defaultDescription) {
        try {
            // The no-fallback control skips only the default locale. Parent locales are still
            // tried, so fr_FR reaches the fr bundle.
            ResourceBundle bundle = ResourceBundle.getBundle(StandardDescriptions.class.getName(), locale,
                    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
            // Enum names form the key, e.g. "RollSize.iso-a0-roll.Short".
            return bundle.getString(resourceType + "." + id + "." + descriptionType);
        } catch (MissingResourceException e) {
            return defaultDescription;
        }
    }

    private StandardDescriptions() {
    }
}
