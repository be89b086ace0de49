package fr.pcsoft.wdjava.core.codepage;

/**
 * Modèles d'appareils reconnus par {@link DeviceInfo#isDeviceModel(DeviceModel)}.
 */
public enum DeviceModel
{
	/**
	 * The only constant; its rank, 0, selects its entry in DeviceModelMap.indices.
	 */
	SPECIAL_DEVICE
}
