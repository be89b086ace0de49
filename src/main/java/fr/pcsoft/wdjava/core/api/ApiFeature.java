package fr.pcsoft.wdjava.core.api;

/** Android features and the API level from which the platform has each. */
public enum ApiFeature {
    MULTI_TOUCH(5),
    EXTERNAL_CACHE(8),
    NATIVE_LIBRARY_DIR(9),
    HONEYCOMB(11),
    HOLO(11),
    DISPLAY_SIZE(13),
    ICE_CREAM_SANDWICH(14),
    JELLY_BEAN(16),
    FONT_MAPPING(16),
    LOLLIPOP(21),
    MATERIAL(21),
    FONT_VARIANTS(21),
    FONT_ALIAS(21),
    RUNTIME_PERMISSIONS(23),
    EXTENDED(24);

    /**
     * Several features share a level (11, 16, 21), and each of those is present from that same API
     * level.
     */
    public final int apiLevel;

    ApiFeature(int apiLevel) {
        this.apiLevel = apiLevel;
    }
}
