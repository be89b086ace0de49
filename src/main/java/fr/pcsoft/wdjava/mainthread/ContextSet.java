/*
 * Set of context owners whose synchronized methods lock the set itself, so callers synchronizing
 * on it exclude them.
 */
package fr.pcsoft.wdjava.mainthread;

import java.util.HashSet;

public final class ContextSet extends HashSet<ContextOwner>
{
	public final synchronized void efface()
	{
		clear();
	}

	public final void copyToArray()
	{
		synchronized( this )
		{	
			toArray( new ContextOwner[size()] );
		}
		
	}

}
