/*
 * Three string members (data, filename and content-type) are reachable by position or by short
 * name, with anything else forwarded to the WDStructure base. GWDCcontenu creates these records as
 * the elements of its attachments array.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCfichieraenvoyer extends WDStructure
{
  public WDObjet mWD_data = new WDChaineU();
  public WDObjet mWD_filename = new WDChaineU();
  public WDObjet mWD_content_type = new WDChaineU();

  protected boolean getMembreByIndex(int indice, WDClasse.Membre dataMbr)
  {
    boolean bOk = true;
    switch( indice )
    {
      case 0 :
        dataMbr.m_refMembre = mWD_data;
        dataMbr.m_strNomMembre = "mWD_data";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "data";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 1 :
        dataMbr.m_refMembre = mWD_filename;
        dataMbr.m_strNomMembre = "mWD_filename";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "filename";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 2 :
        dataMbr.m_refMembre = mWD_content_type;
        dataMbr.m_strNomMembre = "mWD_content_type";
        dataMbr.m_bStatique = false;
        // The short name uses a hyphen while the field uses an underscore. getMembreByName must be
        // asked for "content-type", and "content_type" is passed on to super.
        dataMbr.m_strNomMembreWL = "content-type";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      // Positions from 3 up are forwarded with three subtracted, so 3 asks the base for its member
      // 0.
      default :
        bOk = super.getMembreByIndex(indice - 3, dataMbr);
    }
    return bOk;
  }

  protected WDObjet getMembreByName(String strNomMembre)
  {
    return strNomMembre.equals("data")?mWD_data:strNomMembre.equals("filename")?mWD_filename:strNomMembre.equals("content-type")?mWD_content_type:
        super.getMembreByName(strNomMembre);
  }

  protected WDPropriete getProprieteByName(String strNomMembre)
  {
    return super.getProprieteByName(strNomMembre);
  }

}
