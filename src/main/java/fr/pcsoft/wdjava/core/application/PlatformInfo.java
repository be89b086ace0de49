package fr.pcsoft.wdjava.core.application;

/** The platform the runtime runs on. */
public final class PlatformInfo {

    /**
     * The field is public and not final, so it can be reassigned at run time.
     */
    public static String platformName = "ANDROID";

    private PlatformInfo() {
    }
}
