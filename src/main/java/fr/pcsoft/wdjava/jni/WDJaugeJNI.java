package fr.pcsoft.wdjava.jni;

/**
 * A progress gauge that a native data engine's long operations (the HfStore contract) report to.
 */
public class WDJaugeJNI {
}
