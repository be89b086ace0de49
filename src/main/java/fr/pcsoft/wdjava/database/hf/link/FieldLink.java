package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.binding.DataLink;
import fr.pcsoft.wdjava.database.hf.DataField;

public interface FieldLink extends DataLink{

	


	/**
	 * Indique au lien the nom de la table mappée
	 */
	public void setTableName(String nomTable);

	/**
	 * Renvoie le nom de la table mappée
	 */
	public String getTableName();

	
	
	/**
	 * Renvoie le champ mappé
	 */
	public DataField getField();
}
