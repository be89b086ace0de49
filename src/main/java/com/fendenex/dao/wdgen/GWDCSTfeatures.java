/*
 * Describes one element of the features array: a geometry structure, a type string and a
 * properties structure, exposed by position and by name the same way GWDCSTJSONADR exposes its
 * members.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTfeatures extends WDStructure
{
    public WDObjet mWD_geometry;
    public WDObjet mWD_type;
    public WDObjet mWD_properties;

    public GWDCSTfeatures()
    {
        mWD_geometry = WDVarNonAllouee.ref;
        mWD_type = new WDChaineU();
        mWD_properties = WDVarNonAllouee.ref;
        // These replace the WDVarNonAllouee.ref values set just above, so every new features
        // element owns its own GWDCSTgeometry and GWDCSTproperties instances.
        mWD_geometry = new GWDCSTgeometry();
        mWD_properties = new GWDCSTproperties();
    }

    /**
     * Positions 0, 1 and 2 map to geometry, type and properties. From 3 on, the index is reduced
     * by three, so i = 5 becomes superclass member 2.
     */
    protected boolean getMembreByIndex(int i, WDClasse.Membre membre)
    {
        boolean bOk = true;
        switch(i)
        {
        case 0:
            membre.m_refMembre = mWD_geometry;
            membre.m_strNomMembre = "mWD_geometry";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "geometry";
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

        case 2:
            membre.m_refMembre = mWD_properties;
            membre.m_strNomMembre = "mWD_properties";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "properties";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;

        default:
            bOk = super.getMembreByIndex(i - 3, membre);
            break;
        }
        return bOk;
    }

    /**
     * Name matching is case-sensitive, and any name other than these three goes to WDStructure.
     */
    protected WDObjet getMembreByName(String strNomMembre)
    {
        if(strNomMembre.equals("geometry"))
            return mWD_geometry;
        if(strNomMembre.equals("type"))
            return mWD_type;
        if(strNomMembre.equals("properties"))
            return mWD_properties;
        else
            return super.getMembreByName(strNomMembre);
    }

    /**
     * Only delegates; this structure adds no properties.
     */
    protected WDPropriete getProprieteByName(String strNomMembre)
    {
        return super.getProprieteByName(strNomMembre);
    }
}
