// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.c.a;

/** Stand-in: a remote delegate's interface. */
public interface k extends android.os.IInterface {
}
