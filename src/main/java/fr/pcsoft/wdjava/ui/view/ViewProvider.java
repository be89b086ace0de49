package fr.pcsoft.wdjava.ui.view;

import android.view.View;

/**
 * Interface d'un objet fournissant une vue Android.
 */
public abstract interface ViewProvider {
	public View getView();
}
