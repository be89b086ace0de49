/*
 * Fills the visit tab's location fields from the device. A click reads the position and writes the
 * latitude and longitude. It then asks the reverse-geocoding service about that point, binds the
 * JSON reply into a GWDCSTJSONADR and copies one feature's number, street, postcode and city into
 * the address fields. Each failure shows a message and stops.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.a.HttpFunctions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.support.BindFunctions;
import fr.pcsoft.wdjava.support.GeoFunctions;
import fr.pcsoft.wdjava.support.MessageFunctions;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

/**
 * Button BTN_geolocaliser of the visit tab, pane 1.
 */
class GWDFFEN_menu$GWDONG_visite$GWDBTN_geolocaliser
	extends WDBouton
{
	final GWDFFEN_menu$GWDONG_visite parentVisite;

	GWDFFEN_menu$GWDONG_visite$GWDBTN_geolocaliser(GWDFFEN_menu$GWDONG_visite _parent)
	{
		this.parentVisite = _parent;
	}

	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	/**
	 * Puts the device's position in SAI_Latitude and SAI_Longitude, then fills the address from the
	 * reverse-geocoding service (its address is the setting geo.service.adresse): the first feature found.
	 */
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		WDGeoPosition position = GeoFunctions.recupererPosition();
		// With no valid position, nothing on the tab is changed.
		if (!position.isValide())
		{
			MessageFunctions.displayMessage("Position indisponible");
			return;
		}
		// The coordinates are written before the request, so they stay filled even when the
		// address lookup then fails.
		parentVisite.mWD_SAI_Latitude.setValeur(position.getMembre("Latitude"));
		parentVisite.mWD_SAI_Longitude.setValeur(position.getMembre("Longitude"));
		WDObjet reponseHTTP = HttpFunctions.sendRequest(GeoFunctions.getURLGeocodageInverse(position.getMembre("Latitude"), position.getMembre("Longitude")));
		// Any status but 200, for example 404, is shown in the message and leaves the address
		// fields as they were.
		if (reponseHTTP.getMembre("CodeEtat").getInt() != 200)
		{
			MessageFunctions.displayMessage("Service d'adresse indisponible (" + reponseHTTP.getMembre("CodeEtat").getInt() + ")");
			return;
		}
		GWDCSTJSONADR reponse = new GWDCSTJSONADR();
		BindFunctions.bindValue(reponse, reponseHTTP.getMembre("Contenu"), 1024);
		// An empty features array ends here, before get(1) would read an element that is not
		// there.
		if (((WDTableauSimple) reponse.mWD_features).getSize() == 0)
		{
			MessageFunctions.displayMessage("Aucune adresse trouvée");
			return;
		}
		// Only this feature's properties are used; any further features are ignored.
		GWDCSTproperties adresse = (GWDCSTproperties) ((GWDCSTfeatures) ((WDTableauSimple) reponse.mWD_features).get(1)).mWD_properties;
		parentVisite.mWD_SAI_Lnum.setValeur(adresse.mWD_housenumber);
		parentVisite.mWD_SAI_Lvoi.setValeur(adresse.mWD_street);
		parentVisite.mWD_SAI_Lcod.setValeur(adresse.mWD_postcode);
		parentVisite.mWD_SAI_Lcom.setValeur(adresse.mWD_city);
	}

	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setFenetre(parentVisite.fenetreMenu.getWDFenetreThis());
		super.setNom("BTN_geolocaliser");
		super.setLibelle("Localiser");
		super.setPositionInitiale(10,346);
		super.setTailleInitiale(340,36);
		super.setPlan(3);
		activerEcoute();
		super.terminerInitialisation();
	}
}
