/*
 * Describes a geometry element with an array member, coordinates, and a string member, type,
 * exposed to the runtime by position and by name.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCSTgeometry extends WDStructure
{
	public WDObjet mWD_coordinates;
	public WDObjet mWD_type;
	
	
	public GWDCSTgeometry() {
		// coordinates is built directly as a WDTableauSimple with the arguments shown, not through
		// an allocator class.
		mWD_coordinates= new WDTableauSimple(1,new int[] {0} ,16);
		mWD_type= new WDChaineU();
	}

	/**
	 * Positions 0 and 1 are coordinates and type. Higher positions are reduced by two before
	 * WDStructure handles them, so i = 3 becomes superclass member 1.
	 */
	protected boolean getMembreByIndex(int i, WDClasse.Membre membre)
	{
		boolean bOk = true;
		switch(i)
		{
		case 0:
			membre.m_refMembre = mWD_coordinates;
			membre.m_strNomMembre = "mWD_coordinates";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "coordinates";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			break;

		case 1:
			membre.m_refMembre = mWD_type;
			membre.m_strNomMembre = "mWD_type";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "type";
			membre.m_bSerialisable = true;
			membre.m_strNomSerialisation = null;
			break;

		default:
			bOk = super.getMembreByIndex(i - 2, membre);
			break;
		}
		return bOk;
	}

	/**
	 * Case-sensitive match on the two WL names; every other name is passed to WDStructure.
	 */
	protected WDObjet getMembreByName(String strNomMembre)
	{
		if(strNomMembre.equals("coordinates"))
			return mWD_coordinates;
		if(strNomMembre.equals("type"))
			return mWD_type;
		else
			return super.getMembreByName(strNomMembre);
	}

	protected WDPropriete getProprieteByName(String strNomMembre)
	{
		return super.getProprieteByName(strNomMembre);
	}
}
