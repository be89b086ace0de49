/*
 * Describes a record with six members (licence, limit, features, version, attribution and type)
 * for the runtime's structure machinery. The constructor gives each member a fresh value; features
 * is an array whose elements GWDCSTJSONADR$1 creates as GWDCSTfeatures. getMembreByIndex and
 * getMembreByName expose the same members by position and by name, and both hand anything else to
 * WDStructure. A member added here must therefore appear in the constructor, in both lookups and
 * in the index shift.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCSTJSONADR extends WDStructure
{
    public WDObjet mWD_licence;
    public WDObjet mWD_limit;
    public WDObjet mWD_features;
    public WDObjet mWD_version;
    public WDObjet mWD_attribution;
    public WDObjet mWD_type;

    public GWDCSTJSONADR()
    {
        mWD_licence = new WDChaineU();
        mWD_limit = new WDNumerique((byte)0);
        // Each element this array creates is a separate GWDCSTfeatures with its own nested
        // geometry and properties, built by that class's constructor.
        mWD_features = new WDTableauSimple(new int[] {
            0
        }, new GWDCSTJSONADR$1(this));
        mWD_version = new WDChaineU();
        mWD_attribution = new WDChaineU();
        mWD_type = new WDChaineU();
    }

    /**
     * Fills the Membre descriptor for positions 0 to 5 and returns true. Each of these members
     * gets its WL name without the mWD_ prefix, is non-static and serialisable, and has a null
     * serialisation name.
     */
    protected boolean getMembreByIndex(int i, WDClasse.Membre membre)
    {
        boolean bOk = true;
        switch(i)
        {
        case 0:
            membre.m_refMembre = mWD_licence;
            membre.m_strNomMembre = "mWD_licence";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "licence";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;

        case 1:
            membre.m_refMembre = mWD_limit;
            membre.m_strNomMembre = "mWD_limit";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "limit";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;

        case 2:
            membre.m_refMembre = mWD_features;
            membre.m_strNomMembre = "mWD_features";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "features";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;

        case 3:
            membre.m_refMembre = mWD_version;
            membre.m_strNomMembre = "mWD_version";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "version";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;

        case 4:
            membre.m_refMembre = mWD_attribution;
            membre.m_strNomMembre = "mWD_attribution";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "attribution";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;

        case 5:
            membre.m_refMembre = mWD_type;
            membre.m_strNomMembre = "mWD_type";
            membre.m_bStatique = false;
            membre.m_strNomMembreWL = "type";
            membre.m_bSerialisable = true;
            membre.m_strNomSerialisation = null;
            break;

        default:
            // Positions past the six own members are shifted down by six before WDStructure sees
            // them, so i = 8 asks the superclass for its member 2. The superclass result becomes
            // the return value.
            bOk = super.getMembreByIndex(i - 6, membre);
            break;
        }
        return bOk;
    }

    /**
     * Matches WL names with case-sensitive String.equals, so "Type" falls through to the
     * superclass. A null name throws NullPointerException on the first comparison.
     */
    protected WDObjet getMembreByName(String strNomMembre)
    {
        if(strNomMembre.equals("licence"))
            return mWD_licence;
        if(strNomMembre.equals("limit"))
            return mWD_limit;
        if(strNomMembre.equals("features"))
            return mWD_features;
        if(strNomMembre.equals("version"))
            return mWD_version;
        if(strNomMembre.equals("attribution"))
            return mWD_attribution;
        if(strNomMembre.equals("type"))
            return mWD_type;
        else
            return super.getMembreByName(strNomMembre);
    }

    /**
     * Adds no properties of its own; every lookup goes straight to WDStructure.
     */
    protected WDPropriete getProprieteByName(String strNomMembre)
    {
        return super.getProprieteByName(strNomMembre);
    }
}
