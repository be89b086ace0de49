package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Activity that hosts the menu window; the override binds it to the shared project instance's
 * window.
 */
public class GWDFFEN_menu$WDActiviteFenetre
  extends WDActivite
{
  // Supplies the menu window of the project instance to the hosting activity
  @Override
  protected final WDFenetre getFenetreActivite()
  {
    // Returns the window held by the project instance, so every hosting activity shows the same
    // object.
    return GWDPDAOV2.projectInstance.mWD_FEN_menu;
  }
}
