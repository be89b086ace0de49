package fr.pcsoft.wdjava.os.compat;

/** The Android 4.0 (API 14) link of the compatibility chain: it keeps what the levels below give. */
public class IceCreamSandwichCompat extends DisplayCompat
{
}
