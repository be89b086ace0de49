package fr.pcsoft.wdjava.core.codepage;

/**
 * Propriétaire rappelé par {@link OwnerCallbackA} et {@link OwnerCallbackB}.
 */
public interface CallbackTarget
{
	/**
	 * Takes no argument and returns nothing; it only tells the owner to act.
	 */
	void onCallback();
}
