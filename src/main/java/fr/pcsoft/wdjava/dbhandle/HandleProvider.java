/*
 * Lets a caller get an HFHandle from any object that can supply one.
 */
package fr.pcsoft.wdjava.dbhandle;

import fr.pcsoft.wdjava.database.hf.HFHandle;

public interface HandleProvider {

	HFHandle getHandle();
	
}
