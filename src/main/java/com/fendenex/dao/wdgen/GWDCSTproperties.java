/*
 * Holds fifteen values for one record, ten strings and five numbers, and lets the WDStructure base
 * reach each one either by a position or by a short name. getMembreByIndex and getMembreByName are
 * two lookups over the same fields and must be kept in step: position 0 is context, position 14 is
 * label, and each short name returns the same object as its position. Both lookups fall back to
 * the base class for anything they do not recognise, so inherited members are numbered after the
 * fifteen local ones. The field objects are created once per instance, and these methods hand them
 * out by reference without replacing them.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDNumerique;

class GWDCSTproperties extends WDStructure
{
  /**
   * Every member is typed as WDObjet so both lookups can return it without knowing its kind.
   * String members start as new WDChaineU objects, and the numeric members (y, score, x,
   * importance, distance) start as WDNumerique built from zero.
   */
  public WDObjet mWD_context = new WDChaineU();
  public WDObjet mWD_y = new WDNumerique((byte) 0);
  public WDObjet mWD_citycode = new WDChaineU();
  public WDObjet mWD_postcode = new WDChaineU();
  public WDObjet mWD_score = new WDNumerique((byte) 0);
  public WDObjet mWD_street = new WDChaineU();
  public WDObjet mWD_city = new WDChaineU();
  public WDObjet mWD_type = new WDChaineU();
  public WDObjet mWD_x = new WDNumerique((byte) 0);
  public WDObjet mWD_housenumber = new WDChaineU();
  public WDObjet mWD_importance = new WDNumerique((byte) 0);
  public WDObjet mWD_distance = new WDNumerique((byte) 0);
  public WDObjet mWD_name = new WDChaineU();
  public WDObjet mWD_id = new WDChaineU();
  public WDObjet mWD_label = new WDChaineU();

  /**
   * Fills dataMbr for the member at position indice and returns true when a local member matches.
   * The reference handed back is the live field, so writing through m_refMembre changes this
   * record. Each local entry is reported as non-static and serialisable with a null serialisation
   * name, and m_strNomMembreWL carries the same short name that getMembreByName accepts.
   */
  protected boolean getMembreByIndex(int indice, WDClasse.Membre dataMbr)
  {
    boolean bOk = true;
    switch( indice )
    {
      // Positions follow the field declaration order, so inserting a member means renumbering
      // every later case and raising the offset in the default branch.
      case 0 :
        dataMbr.m_refMembre = mWD_context;
        dataMbr.m_strNomMembre = "mWD_context";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "context";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 1 :
        dataMbr.m_refMembre = mWD_y;
        dataMbr.m_strNomMembre = "mWD_y";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "y";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 2 :
        dataMbr.m_refMembre = mWD_citycode;
        dataMbr.m_strNomMembre = "mWD_citycode";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "citycode";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 3 :
        dataMbr.m_refMembre = mWD_postcode;
        dataMbr.m_strNomMembre = "mWD_postcode";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "postcode";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 4 :
        dataMbr.m_refMembre = mWD_score;
        dataMbr.m_strNomMembre = "mWD_score";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "score";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 5 :
        dataMbr.m_refMembre = mWD_street;
        dataMbr.m_strNomMembre = "mWD_street";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "street";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 6 :
        dataMbr.m_refMembre = mWD_city;
        dataMbr.m_strNomMembre = "mWD_city";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "city";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 7 :
        dataMbr.m_refMembre = mWD_type;
        dataMbr.m_strNomMembre = "mWD_type";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "type";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 8 :
        dataMbr.m_refMembre = mWD_x;
        dataMbr.m_strNomMembre = "mWD_x";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "x";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 9 :
        dataMbr.m_refMembre = mWD_housenumber;
        dataMbr.m_strNomMembre = "mWD_housenumber";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "housenumber";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 10 :
        dataMbr.m_refMembre = mWD_importance;
        dataMbr.m_strNomMembre = "mWD_importance";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "importance";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 11 :
        dataMbr.m_refMembre = mWD_distance;
        dataMbr.m_strNomMembre = "mWD_distance";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "distance";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 12 :
        dataMbr.m_refMembre = mWD_name;
        dataMbr.m_strNomMembre = "mWD_name";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "name";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 13 :
        dataMbr.m_refMembre = mWD_id;
        dataMbr.m_strNomMembre = "mWD_id";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "id";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      case 14 :
        dataMbr.m_refMembre = mWD_label;
        dataMbr.m_strNomMembre = "mWD_label";
        dataMbr.m_bStatique = false;
        dataMbr.m_strNomMembreWL = "label";
        dataMbr.m_bSerialisable = true;
        dataMbr.m_strNomSerialisation = null;
        break;

      // Positions from 15 up belong to the base class, so the index is shifted down by the local
      // member count: asking for 17 passes 2 to super. The base's return value becomes this
      // method's result, so the base decides what happens to a negative or out-of-range index.
      default :
        bOk = super.getMembreByIndex(indice - 15, dataMbr);
    }
    return bOk;
  }

  /**
   * Compares the requested name case-sensitively with each short name in turn and returns the
   * first matching field. "Label" and "mWD_label" do not match and go to super, and a null name
   * throws NullPointerException at the first equals call.
   */
  protected WDObjet getMembreByName(String strNomMembre)
  {
    return strNomMembre.equals("context")?mWD_context:strNomMembre.equals("y")?mWD_y:strNomMembre.equals("citycode")?mWD_citycode:strNomMembre.equals("postcode")?mWD_postcode:strNomMembre.equals("score")?mWD_score:strNomMembre.equals("street")?mWD_street:strNomMembre.equals("city")?mWD_city:strNomMembre.equals("type")?mWD_type:strNomMembre.equals("x")?mWD_x:strNomMembre.equals("housenumber")?mWD_housenumber:strNomMembre.equals("importance")?mWD_importance:strNomMembre.equals("distance")?mWD_distance:strNomMembre.equals("name")?mWD_name:strNomMembre.equals("id")?mWD_id:strNomMembre.equals("label")?mWD_label:
        super.getMembreByName(strNomMembre);
  }

  /**
   * Declares no properties of its own, so every property lookup is answered by the base class.
   */
  protected WDPropriete getProprieteByName(String strNomMembre)
  {
    return super.getProprieteByName(strNomMembre);
  }

}
