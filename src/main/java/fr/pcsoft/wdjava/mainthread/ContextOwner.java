/*
 * Contract for an object that runs code with its own WDObjet, parent owner, Context and database
 * link.
 */
package fr.pcsoft.wdjava.mainthread;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.Context;
import fr.pcsoft.wdjava.database.hf.DatabaseLink;

public interface ContextOwner
{
	WDObjet getObjet();
	
	ContextOwner getParent();
	
	Context getContext();
	
	<T extends DatabaseLink> T getDatabaseLink();

}
