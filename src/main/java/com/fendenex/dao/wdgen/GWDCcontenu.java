/*
 * Groups eight members (issuer, reply_to, recipients, subject, category, message_body, signature,
 * attachments) and exposes them to the WDStructure base by position and by short name. Six are
 * strings, while recipients and attachments are arrays. The attachments array builds its elements
 * as GWDCfichieraenvoyer records, which ties the two types together. Positions 0 to 7 and the name
 * chain must list the same members, and anything else is forwarded to the base class with
 * positions shifted by eight.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCcontenu extends WDStructure
{
  public WDObjet mWD_issuer = new WDChaineU();
  public WDObjet mWD_reply_to = new WDChaineU();
  /**
   * Unlike its neighbours, recipients holds a WDTableauSimple, and both lookups return that array
   * object itself, so callers must treat it as an array.
   */
  public WDObjet mWD_recipients = new WDTableauSimple(1,new int[]{0},16);
  public WDObjet mWD_subject = new WDChaineU();
  public WDObjet mWD_category = new WDChaineU();
  public WDObjet mWD_message_body = new WDChaineU();
  public WDObjet mWD_signature = new WDChaineU();
  /**
   * The anonymous allocator tells the array how to make each element: creerInstance returns a
   * fresh GWDCfichieraenvoyer and getClasseWD reports that class. As a result, every attachment
   * carries data, filename and content-type members.
   */
  public WDObjet mWD_attachments = new WDTableauSimple(new int[]{0},new fr.pcsoft.wdjava.core.allocation.IWDAllocateur (){public WDObjet creerInstance(){return new GWDCfichieraenvoyer();} public java.lang.Class getClasseWD(){return GWDCfichieraenvoyer.class;} public int getTypeWL(){return 36;} public boolean isDynamique(){return false;}});

  /**
   * Positions 0 to 7 map to the fields in declaration order. Each one is marked non-static and
   * serialisable, and the live field is placed in m_refMembre, so writes through it reach this
   * record.
   */
  protected boolean getMembreByIndex(int indice, WDClasse.Membre dataMbr)
  {
    boolean bOk = true;
    switch( indice )
    {
      case 0 :
        dataMbr.m_refMembre = mWD_issuer;
        dataMbr.m_strNomMembre = "mWD_issuer";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "issuer";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 1 :
        dataMbr.m_refMembre = mWD_reply_to;
        dataMbr.m_strNomMembre = "mWD_reply_to";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "reply_to";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 2 :
        dataMbr.m_refMembre = mWD_recipients;
        dataMbr.m_strNomMembre = "mWD_recipients";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "recipients";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 3 :
        dataMbr.m_refMembre = mWD_subject;
        dataMbr.m_strNomMembre = "mWD_subject";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "subject";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 4 :
        dataMbr.m_refMembre = mWD_category;
        dataMbr.m_strNomMembre = "mWD_category";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "category";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 5 :
        dataMbr.m_refMembre = mWD_message_body;
        dataMbr.m_strNomMembre = "mWD_message_body";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "message_body";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 6 :
        dataMbr.m_refMembre = mWD_signature;
        dataMbr.m_strNomMembre = "mWD_signature";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "signature";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 7 :
        dataMbr.m_refMembre = mWD_attachments;
        dataMbr.m_strNomMembre = "mWD_attachments";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "attachments";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      // Index 8 becomes 0 for the base class and index 10 becomes 2, and the base decides whether
      // such a member exists.
      default :
        bOk = super.getMembreByIndex(indice - 8, dataMbr);
    }
    return bOk;
  }

  /**
   * Exact, case-sensitive match on the short names, so "reply_to" finds the field but "reply-to"
   * falls through to super.
   */
  protected WDObjet getMembreByName(String strNomMembre)
  {
    return strNomMembre.equals("issuer")?mWD_issuer:strNomMembre.equals("reply_to")?mWD_reply_to:strNomMembre.equals("recipients")?mWD_recipients:strNomMembre.equals("subject")?mWD_subject:strNomMembre.equals("category")?mWD_category:strNomMembre.equals("message_body")?mWD_message_body:strNomMembre.equals("signature")?mWD_signature:strNomMembre.equals("attachments")?mWD_attachments:
        super.getMembreByName(strNomMembre);
  }

  /**
   * No properties are declared here, so the base class answers every request.
   */
  protected WDPropriete getProprieteByName(String strNomMembre)
  {
    return super.getProprieteByName(strNomMembre);
  }

}
