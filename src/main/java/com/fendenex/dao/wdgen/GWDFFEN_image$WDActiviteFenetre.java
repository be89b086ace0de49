/*
 * Hands the activity its window: getFenetreActivite returns the single FEN_image held by the
 * project's shared projectInstance.
 */
package com.fendenex.dao.wdgen;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Activity that hosts the window FEN_image.
 */
public class GWDFFEN_image$WDActiviteFenetre
  extends WDActivite
{
  @Override
  protected final WDFenetre getFenetreActivite()
  {
    return GWDPDAOV2.projectInstance.mWD_FEN_image;
  }
}
