package fr.pcsoft.wdjava.core.codepage;

/**
 * Table de branchement de {@link DeviceInfo#isDeviceModel(DeviceModel)} : le cas de chaque {@link DeviceModel} (par rang).
 */
final class DeviceModelMap
{
	/**
	 * One entry per DeviceModel constant, by rank, so a new constant needs an entry here.
	 */
	static final int[] indices = { 1 };
}
