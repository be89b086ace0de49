package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.api.ApiFeature;

/** A feature that needs a higher API level than the device's. */
public class FeatureUnavailableException extends CompatibilityException {

    public FeatureUnavailableException(ApiFeature feature) {
        // A feature F with apiLevel 26 gives the message "F (API 26)".
        super(feature.name() + " (API " + feature.apiLevel + ")");
    }
}
