package fr.pcsoft.wdjava.core.runtime;

/** Facts about the runtime itself. */
public final class RuntimeInfo {

    private RuntimeInfo() {
    }

    /** The runtime's version as its package declares it; empty when the package declares none. */
    public static String getVersion() {
        Package p = RuntimeInfo.class.getPackage();
        // getPackage can answer null. The version is read from the manifest's
        // Implementation-Version entry.
        String version = p == null ? null : p.getImplementationVersion();
        return version == null ? "" : version;
    }
}
