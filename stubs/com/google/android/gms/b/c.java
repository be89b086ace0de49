// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.b;

/** Stand-in: an object wrapped to cross a binder. */
public interface c extends android.os.IInterface {
}
