package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.codepage.StreamUtils;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.print.PrintCanvas;
import fr.pcsoft.wdjava.print.PrintException;
import fr.pcsoft.wdjava.print.PrintUnits;
import fr.pcsoft.wdjava.print.PrintZone;
import fr.pcsoft.wdjava.print.PrinterSelector;
import fr.pcsoft.wdjava.print.WDCCommun;
import fr.pcsoft.wdjava.print.export.ExportCanvas;
import fr.pcsoft.wdjava.print.metrics.PdfPrinter;
import fr.pcsoft.wdjava.ui.dessin.DrawingSource;
import fr.pcsoft.wdjava.ui.dessin.paint.BitmapPicture;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;
import fr.pcsoft.wdjava.ui.style.ConstantMapper;
import fr.pcsoft.wdjava.ui.utils.ImageUtils;
import lombok.SneakyThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;

/**
 * Fonctions d'impression.
 */
public class PrintApi {
	private static final String[] decodedStrings = {
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
	};
	/**
	 * Choisit un fichier PDF comme destination de l'impression (ses dossiers sont créés) : le fichier est écrit
	 * quand le travail d'impression se termine (finishPrintJob).
	 */
	public static WDBooleen setPdfDestination(String p_strChemin) {
		WDCCommun.getInstance().setDestination(new PdfPrinter(FileUtils.toFile(p_strChemin)));
		return new WDBooleen(true);
	}

	/**
	 * Termine le travail d'impression en cours.
	 */
	public static void finishPrintJob() {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[34]);
		try {
			WDCCommun.getInstance().finishJob();
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
		} finally {
			l_wdc.release();
		}
	}

	/**
	 * Change le format d'un contrôle Texte.
	 * 
	 * @param p_iNomZone numéro du contrôle
	 * @param p_strSyntaxeFormatageZoneTexte syntaxe de formatage du contrôle
	 * @return vrai si le format a été appliqué
	 */
	public static WDObjet setZoneText(int p_iNomZone, String p_strSyntaxeFormatageZoneTexte) {
		WDObjet l_wdoRet = null;
		WDContexte l_wdc = ContextManager.enter(decodedStrings[33]);
		try {
			WDCCommun.getInstance().setZoneFormat(p_iNomZone, p_strSyntaxeFormatageZoneTexte);
			l_wdoRet = new WDBooleen(true);
		} catch (PrintException e) {
			WDErreurManager.handleException(e);

			l_wdoRet = new WDBooleen(e.getResult());
		} finally {
			l_wdc.release();
		}
		return l_wdoRet;
	}

	/**
	 * Imprime des lignes FTD.
	 * 
	 * @param _wdFormule lignes FTD à imprimer
	 * @param _bAutomatique choisit le mode d'ajout des lignes
	 */
	public static WDBooleen addPrintItems(String _wdFormule, boolean _bAutomatique) {
		WDObjet l_wdoRet = null;
		WDContexte l_wdc = ContextManager.enter(decodedStrings[37]);
		try {
			WDCCommun l_imp = WDCCommun.getInstance();
			int l_iMode = (!_bAutomatique ? 2 : 0);
			l_iMode++;
			if (!StringUtils.isEmpty(_wdFormule)) {
				l_imp.prepare();
				PrintCanvas l_cFTD = l_imp.canvas;

				String[] ligneFTD = StringUtils.split(_wdFormule, "");
				for (String _wdLigneFTD : ligneFTD) {
					if (StringUtils.isEmpty(_wdLigneFTD)) {
						continue;
					}

					if (!l_imp.processLine(_wdLigneFTD, l_cFTD)) {
						l_cFTD.addLine(_wdLigneFTD, l_iMode);
					}
				}
			}

			l_wdoRet = new WDBooleen(true);
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());

			// On rend faux en contexte d'exception
			l_wdoRet = new WDBooleen(false);
		} finally {
			l_wdc.release();
		}
		return (WDBooleen) l_wdoRet;
	}

	/**
	 * Imprime des lignes FTD en mode automatique.
	 * 
	 * @param _wdFormule lignes FTD à imprimer
	 */
	public static WDBooleen addPrintItems(String _wdFormule) {
		return addPrintItems(_wdFormule, true);
	}

	/**
	 * Formate un réel.
	 * 
	 * @param _wdReel réel à formater
	 */
	public static WDChaine formatReal(double _wdReel) {
		return formatReal(_wdReel, true);
	}

	/**
	 * Formate un réel.
	 * 
	 * @param _wdReel réel à formater
	 * @param _wdbPrecisionDefaut true (défaut) ou false pour forcer ou pas la précision lorsque la précision est absente.
	 * @return une WDChaine, vide en cas d'erreur
	 * 
	 */
	public static WDChaine formatReal(double _wdReel, boolean _wdbPrecisionDefaut) {
		WDChaine l_wdChaine = null;
		WDContexte l_wdc = ContextManager.enter(decodedStrings[16]);
		try {
			WDCCommun l_imp = WDCCommun.getInstance();
			l_wdChaine = new WDChaine(l_imp.formatNumber(_wdReel, false, _wdbPrecisionDefaut));
		} catch (PrintException wdie) {
			WDErreurManager.report(l_wdc, wdie.getMessage(), wdie.getCode());
			l_wdChaine = new WDChaine("");
		} finally {
			l_wdc.release();
		}
		return l_wdChaine;
	}

	/**
	 * Préfixe un entier.
	 * 
	 * @param p_iEntier entier à formater
	 */
	public static WDChaine formatInteger(int p_iEntier) {
		return formatInteger(p_iEntier, true);
	}

	/**
	 * Préfixe un entier.
	 * 
	 * @param p_iEntier entier à préfixer.
	 * @return un WDChaine, vide en cas d'erreur
	 * @param _wdbForcerModeFormatage true (défaut) pour sélectionner au préalable la zone dont le numéro est l'entier, ou la zone par défaut si elle n'existe pas
	 */
	public static WDChaine formatInteger(int p_iEntier, boolean _wdbForcerModeFormatage) {
		WDChaine l_wdChaine = null;
		WDContexte l_wdc = ContextManager.enter(decodedStrings[26]);
		try {
			WDCCommun l_imp = WDCCommun.getInstance();

			if (_wdbForcerModeFormatage) {
				l_imp.prepare();
				final PrintCanvas l_canvas = l_imp.canvas;
				PrintZone l_cf = l_imp.findZone(p_iEntier);
				l_canvas.setCurrentZone(l_cf == null ? l_canvas.getDefaultZone() : l_cf);
			}

			String l_strEntier = WDCCommun.m_elFTD_tabSpecialCar[2] + p_iEntier + "";
			l_wdChaine = new WDChaine(l_strEntier);
		} catch (PrintException wdie) {
			WDErreurManager.report(l_wdc, wdie.getMessage(), wdie.getCode());
			l_wdChaine = new WDChaine("");
		} finally {
			l_wdc.release();
		}
		return l_wdChaine;
	}

	/**
	 * Retourne les informations sur les imprimantes.
	 * 
	 * @param _wdNombreImprimante numéro d'imprimante (non utilisé).
	 */
	public static WDChaine getPrinterInfo(int _wdNombreImprimante) {
		WDChaine l_wdChaine = null;
		WDContexte l_wdc = ContextManager.enter(decodedStrings[32]);
		try {
			WDCCommun l_imp = WDCCommun.getInstance();

			l_wdChaine = new WDChaine(l_imp.getPrinterInfo());
		} finally {
			l_wdc.release();
		}
		return l_wdChaine;
	}

	/**
	 * Retourne les informations sur les imprimantes.
	 */
	public static WDChaine getPrinterInfo() {
		return getPrinterInfo(0);
	}

	/**
	 * Formate un réel avec sa partie décimale.
	 * 
	 * @param _wdReel réel à formater
	 */
	public static WDChaine formatRealDecimal(double _wdReel) {
		return formatRealDecimal(_wdReel, true);
	}

	/**
	 * Formate un réel avec sa partie décimale.
	 * 
	 * @param _wdReel réel à formater
	 * @param _bPrecisionDefaut indique si la précision par défaut s'applique aux valeurs sans précision.
	 */
	public static WDChaine formatRealDecimal(double _wdReel, boolean _bPrecisionDefaut) {
		WDChaine l_wdChaine = null;
		WDContexte l_wdc = ContextManager.enter(decodedStrings[1]);
		try {
			WDCCommun l_imp = WDCCommun.getInstance();
			l_wdChaine = new WDChaine(l_imp.formatNumber(_wdReel, true, _bPrecisionDefaut));
		} catch (PrintException wdie) {
			WDErreurManager.report(l_wdc, wdie.getMessage(), wdie.getCode());
			l_wdChaine = new WDChaine("");
		} finally {
			l_wdc.release();
		}
		return l_wdChaine;
	}

	/**
	 * Dessine un rectangle. Les coordonnées sont remises dans l'ordre et un rayon négatif vaut zéro.
	 * 
	 * @param _wdXdeb abscisse d'un coin.
	 * @param _wdYdeb ordonnée d'un coin.
	 * @param _wdXFin abscisse du coin opposé.
	 * @param _wdYFin ordonnée du coin opposé.
	 * @param _wdRayon rayon à appliquer aux coins du rectangle.
	 * @param _wdModeTrait mode de remplissage.
	 * @param _wdLargeurCadre largeur du trait du rectangle.
	 * @param _wdTypeCadre type de cadre.
	 * @param _wdCouleurCadre couleur du cadre (non utilisée).
	 */
	public static void drawRectangle(final double _wdXdeb, final double _wdYdeb, final double _wdXFin,
			final double _wdYFin, double _wdRayon, final int _wdModeTrait,
			final int _wdLargeurCadre, final int _wdTypeCadre, final int _wdCouleurCadre) {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[8]);
		try {
			WDCCommun l_cfImpression = WDCCommun.getInstance();
			l_cfImpression.prepare();
			PrintCanvas l_css = l_cfImpression.canvas;

			double l_dRayon = Math.max(_wdRayon, 0.0);
			double dXdeb = _wdXdeb;
			double dXFin = _wdXFin;
			if (dXdeb > _wdXFin) {
				dXdeb = dXFin;
				dXFin = _wdXdeb;
			}
			double dYdeb = _wdYdeb;
			double dYFin = _wdYFin;
			if (dYdeb > _wdYFin) {
				dYdeb = dYFin;
				dYFin = _wdYdeb;
			}

			double l_dXMin = PrintUnits.toPoints(dXdeb);
			double l_dXMax = PrintUnits.toPoints(dXFin);
			l_css.drawRectangle(l_dXMin, PrintUnits.toPoints(dYdeb), l_dXMax, PrintUnits.toPoints(dYFin), l_dRayon,
					ConstantMapper.map(_wdLargeurCadre),
					WDCCommun.convertBrush(ConstantMapper.map(_wdLargeurCadre), _wdModeTrait),
					WDCCommun.convertFrame(_wdTypeCadre));
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
		} finally {
			l_wdc.release();
		}
	}

	/**
	 * Dessine un rectangle en tenant compte du numéro de page.
	 * 
	 * @param _wdXdeb abscisse d'un coin
	 * @param _wdYdeb ordonnée d'un coin
	 * @param _wdXFin abscisse du coin opposé
	 * @param _wdYFin ordonnée du coin opposé
	 * @param _wdRayon rayon à appliquer aux coins du rectangle.
	 * @param _wdModeTrait mode de remplissage.
	 * @param _wdLargeurCadre largeur du trait du rectangle.
	 * @param _wdTypeCadre type de cadre.
	 * @param _wdCouleurCadre couleur du cadre (non utilisée).
	 * @param _wdNumeroPageFin numéro de page transmis au dessin.
	 */
	public static void drawRectangleNewPage(final double _wdXdeb, final double _wdYdeb,
			final double _wdXFin, final double _wdYFin, double _wdRayon,
			final int _wdModeTrait, final int _wdLargeurCadre, final int _wdTypeCadre,
			final int _wdCouleurCadre, final int _wdNumeroPageFin) {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[12]);
		try {
			WDCCommun l_cfImpression = WDCCommun.getInstance();
			l_cfImpression.prepare();
			PrintCanvas l_css = l_cfImpression.canvas;

			l_css.getWidth();
			l_css.getHeight();

			double l_dRayon = Math.max(_wdRayon, 0.0);
			double dXdeb = _wdXdeb;
			double dXFin = _wdXFin;
			if (dXdeb > _wdXFin) {
				dXdeb = dXFin;
				dXFin = _wdXdeb;
			}
			double dYdeb = _wdYdeb;
			double dYFin = _wdYFin;
			if (dYdeb > _wdYFin) {
				dYdeb = dYFin;
				dYFin = _wdYdeb;
			}

			double l_dXMin = PrintUnits.toPoints(dXdeb);
			double l_dXMax = PrintUnits.toPoints(dXFin);
			l_css.drawRectangle(l_dXMin, PrintUnits.toPoints(dYdeb), l_dXMax, PrintUnits.toPoints(dYFin), l_dRayon,
					ConstantMapper.map(_wdLargeurCadre),
					WDCCommun.convertBrush(ConstantMapper.map(_wdLargeurCadre), _wdModeTrait),
					WDCCommun.convertFrame(_wdTypeCadre), _wdNumeroPageFin);
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
		} finally {
			l_wdc.release();
		}
	}

	/**
	 * Ajoute un contrôle Texte. Un contrôle existant de même numéro est remplacé.
	 * 
	 * @param _wdNomZone numéro du contrôle.
	 * @param _wdXZone abscisse du contrôle.
	 * @param _wdStyle attributs de style (combinaison de bits).
	 * @param _wdValeurZone texte à imprimer.
	 * @param _wdJustification justification du contrôle
	 * @param _wdFormatStyle valeur transmise à la création du contrôle
	 */
	public static void addTextZone(int _wdNomZone, int _wdXZone, int _wdStyle,
			String _wdValeurZone, int _wdJustification, int _wdFormatStyle) {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[20]);
		try {
			WDCCommun impression = WDCCommun.getInstance();
			double _dXZone = _wdXZone;

			if (impression.isReady()) {
				final PrintZone l_zone = impression.findZone(_wdNomZone);
				if (l_zone != null) {
					impression.zones.remove(l_zone);
				}

				boolean l_bGras = (_wdStyle & 8) == 8;
				boolean l_bItalique = (_wdStyle & 4) == 4;
				boolean l_bSouligne = (_wdStyle & 2) == 2;
				boolean l_bBarre = (_wdStyle & 0x10) == 16;
				PrintZone l_def = impression.canvas.createTextZone(_wdValeurZone,
						_dXZone, l_bGras, l_bItalique, l_bSouligne, l_bBarre,
						_wdFormatStyle);

				l_def.setOption(_wdNomZone);
				l_def.setOption(ConstantMapper.map(_wdJustification));

				if (impression.zones == null) {
					impression.zones = new LinkedList<PrintZone>();
				}

				impression.zones.add(l_def);
			}
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
		} finally {
			l_wdc.release();
		}
	}

	/**
	 * Imprime une image.
	 * 
	 * @param _wdNomImage image à imprimer.
	 * @param _wdXDebut abscisse de la zone d'affichage de l'image.
	 * @param _wdYDebut ordonnée de la zone d'affichage de l'image.
	 * @param _wdXFin abscisse de fin de la zone d'affichage de l'image (0 : taille de l'image).
	 * @param _wdYFin ordonnée de fin de la zone d'affichage de l'image (0 : taille de l'image).
	 * @param _iPourcentage pourcentage d'agrandissement ou de réduction de l'image.
	 */
	@SneakyThrows
	public static void printImage(WDObjet _wdNomImage, final double _wdXDebut, final double _wdYDebut,
			double _wdXFin, double _wdYFin, int _iPourcentage) {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[21]);
		try {
			WDCCommun l_imp = WDCCommun.getInstance();
			l_imp.prepare();
			final boolean l_bValeur = ImageUtils.active;
			ImageUtils.active = false;
			try {
				PrintCanvas conteneur = l_imp.canvas;

				double dXDebAuto = _wdXDebut;
				double dYDebAuto = _wdYDebut;
				double dYFinAuto = _wdYFin;
				double dXFinAuto = _wdXFin;

				if (dXFinAuto != 0.0) {
					if (dXDebAuto > dXFinAuto) {
						double temp = dXDebAuto;
						dXDebAuto = dXFinAuto;
						dXFinAuto = temp;
					}
				}
				if (dYFinAuto != 0.0) {
					if (dYDebAuto > dYFinAuto) {
						double temp = dYDebAuto;
						dYDebAuto = dYFinAuto;
						dYFinAuto = temp;
					}
				}

				double left = dXDebAuto;
				double right = dXFinAuto;
				double top = dYDebAuto;
				double bottom = dYFinAuto;
				dXDebAuto = PrintUnits.toPoints(left);
				dXFinAuto = PrintUnits.toPoints(right);
				dYDebAuto = PrintUnits.toPoints(top);
				dYFinAuto = PrintUnits.toPoints(bottom);

				Picture _imp = null;
				boolean l_bFichier = false;
				int l_iWidth = 0, l_iHeight = 0;
				DrawingSource wdDessin = ((DrawingSource) _wdNomImage.checkType(DrawingSource.class));
				if (wdDessin != null) {
					_imp = wdDessin.getPicture();
				} else {
					boolean l_bDoitSauvegarderFichier = _wdNomImage.isMemoBinaire();

					if (conteneur instanceof ExportCanvas) {
						String[] l_tabSpecialChamp = null;
						String l_strMessageGraphique = null;
						if (l_bDoitSauvegarderFichier) {
							l_strMessageGraphique = ImageUtils.readHeader(
									new ByteArrayInputStream(_wdNomImage
											.getDonneeBinaire()), 7);
						} else {
							l_strMessageGraphique = ImageUtils.readHeader(
									_wdNomImage.getString(), 7);
						}
						if (l_strMessageGraphique != null) {
							l_tabSpecialChamp = StringUtils
									.tokenize(l_strMessageGraphique);
						}
						if (l_tabSpecialChamp != null
								&& l_tabSpecialChamp.length >= 3) {
							if (l_tabSpecialChamp[0]
									.equalsIgnoreCase(WDCCommun.m_elFTD_tabSpecialCar[6])
									|| l_tabSpecialChamp[0]
											.equalsIgnoreCase(WDCCommun.m_elFTD_tabSpecialCar[5])) {
								l_iWidth = TextFormat.toInt(l_tabSpecialChamp[1]);
								l_iHeight = TextFormat.toInt(l_tabSpecialChamp[2]);
								l_bFichier = true;
							} else {
								if (l_bDoitSauvegarderFichier) {
									_imp = BitmapPicture
											.loadFromBytes(_wdNomImage.getDonneeBinaire(),
													-1, -1);
								} else {
									_imp = BitmapPicture.loadFromFile(_wdNomImage.getString(), -1, -1);
								}
							}
						} else {
							// Sans en-tête exploitable, rien n'est imprimé
							return;
						}
					} else {
						// Taille réservée à l'image dans la page d'impression
						int l_nWidth = (int) ((dXFinAuto - dXDebAuto + 1) * (l_imp
								.canvas.getResolution() / 72.0));
						int l_nHeight = (int) ((dYFinAuto - dYDebAuto + 1) * (l_imp
								.canvas.getResolution() / 72.0));
						if (l_bDoitSauvegarderFichier) {
							_imp = BitmapPicture.loadFromBytes(_wdNomImage.getDonneeBinaire(),
									l_nWidth, l_nHeight);
						} else {
							_imp = BitmapPicture.loadFromFile(_wdNomImage.getString(), l_nWidth,
									l_nHeight);
						}
					}
				}

				if (_imp != null) {
					l_iWidth = _imp.getWidth();
					l_iHeight = _imp.getHeight();
				}

				// _wdXFin et _wdYFin deviennent la largeur et la hauteur imprimées
				if (dXFinAuto == 0.0 && dYFinAuto == 0.0) {
					if (_iPourcentage <= 1 || _iPourcentage >= 999) {
						_iPourcentage = 100;
					}
					_wdXFin = (int) Math.round(l_iWidth
							* (_iPourcentage / 100.0));
					_wdYFin = (int) Math.round(l_iHeight
							* (_iPourcentage / 100.0));

					_wdXFin *= 72 / (double) l_imp.canvas.getResolution();
					_wdYFin *= 72 / (double) l_imp.canvas.getResolution();

					double width = conteneur.getWidth();
					double height = conteneur.getHeight();

					if (_wdXFin + dXDebAuto > width) {
						_wdXFin = (int) Math.floor(width - dXDebAuto);
					}

					if (_wdYFin + dYDebAuto > height) {
						_wdYFin = (int) Math.floor(height - dYDebAuto);
					}
				} else {
					_wdXFin = dXFinAuto - dXDebAuto + 1;
					_wdYFin = dYFinAuto - dYDebAuto + 1;
					if (_iPourcentage == 0 || _iPourcentage == 999) {
						double l_dScale = Math.min(_wdYFin / l_iHeight,
								_wdXFin / l_iWidth);
						int newWidth = (int) Math.round(l_iWidth * l_dScale);
						int newHeight = (int) Math.round(l_iHeight * l_dScale);
						double l_dXdeb = dXDebAuto + ((_wdXFin) - newWidth) / 2;
						double l_dYDeb = dYDebAuto
								+ ((_wdYFin) - newHeight) / 2;

						_wdXFin = newWidth;
						_wdYFin = newHeight;
						// Centrage seulement si l'image tient dans la page
						if (_iPourcentage == 999) {
							if (l_dXdeb + _wdXFin <= conteneur.getWidth()) {
								dXDebAuto = l_dXdeb;
							}
							if (l_dYDeb + _wdYFin <= conteneur.getHeight()) {
								dYDebAuto = l_dYDeb;
							}
						}
					}
				}

				if (l_bFichier) {
					InputStream inputStream = null;
					try {
						long fileLength;
						if (_wdNomImage.isMemoBinaire()) {
							byte[] l_donnees = _wdNomImage.getDonneeBinaire();
							inputStream = new ByteArrayInputStream(l_donnees);
							fileLength = l_donnees.length;
						} else {
							String l_strChemin = _wdNomImage.getString();
							inputStream = StreamUtils.openInputStream(l_strChemin, null);
							File f = FileUtils.toFile(l_strChemin);
							if (f.exists()) {
								fileLength = f.length();
							} else {
								try {
									fileLength = inputStream.available();
								} catch (IOException e1) {
									fileLength = 0L;
								}
							}
						}
						conteneur.drawImage(inputStream, l_iWidth, l_iHeight,
								fileLength, dXDebAuto, dYDebAuto, _wdXFin + dXDebAuto, _wdYFin + dYDebAuto);
					} catch (FileException ex) {
						throw new PrintException(ex.getMessage());
					} finally {
						if (inputStream != null) {
							try {
								inputStream.close();
							} catch (IOException ignored) {
							}
						}
					}
				} else {
					if (_imp != null) {
						right = dXDebAuto + _wdXFin;
						bottom = dYDebAuto + _wdYFin;

						conteneur.drawPicture(_imp, dXDebAuto, dYDebAuto, right, bottom);
					}

				}
			} finally {
				ImageUtils.active = l_bValeur;
			}
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
		} finally {
			l_wdc.release();
		}
	}

	public static void printImage(WDObjet _wdNomImage, final double _wdXDebut, final double _wdYDebut,
			int _iPourcentage) {
		printImage(_wdNomImage, _wdXDebut, _wdYDebut, 0, 0, _iPourcentage);
	}

	/**
	 * Sélectionne l'imprimante à utiliser.
	 * 
	 * @param nom nom de l'imprimante.
	 */
	public static final WDBooleen selectPrinter(String nom) {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[29]);
		try {
			PrinterSelector.select(nom);
			return new WDBooleen(true);
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
			return new WDBooleen(false);
		} finally {
			l_wdc.release();
		}
	}

	/**
	 * Retourne la première des deux valeurs analysées.
	 * 
	 * @param _wdValeurWL valeur à analyser.
	 * @return la première valeur, 0 en cas d'erreur
	 */
	public static WDReel getFirstValue(String _wdValeurWL) {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[18]);
		try {
			WDCCommun l_imp = WDCCommun.getInstance();

			return new WDReel(l_imp.parsePair(_wdValeurWL)[0]);
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
			return new WDReel((byte) 0);
		} finally {
			l_wdc.release();
		}
	}

	/**
	 * Retourne la seconde des deux valeurs analysées.
	 * 
	 * @param _wdValeurWH valeur à analyser.
	 * @return la seconde valeur, 0 en cas d'erreur
	 */
	public static WDReel getSecondValue(String _wdValeurWH) {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[22]);
		try {
			WDCCommun l_imp = WDCCommun.getInstance();
			return new WDReel(l_imp.parsePair(_wdValeurWH)[1]);
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
			return new WDReel((byte) 0);
		} finally {
			l_wdc.release();
		}
	}

	/**
	 * Réinitialise les variables internes d'impression.
	 */
	public static void resetPrinter() {
		WDContexte l_wdc = ContextManager.enter(decodedStrings[7]);
		try {
			WDCCommun l_cc = WDCCommun.getInstance();

			l_cc.prepare();
			l_cc.canvas.reset();
		} catch (PrintException e) {
			WDErreurManager.report(l_wdc, e.getMessage(), e.getCode());
		} finally {
			l_wdc.release();
		}
	}

	private static String decodeString(char[] elems) {
		for (int index = 0, l = elems.length; l > index; ++index) {
			char ch = elems[index];

			char xor = '\0';

			switch (index % 5) {
			case 0:
				xor = 34;
				break;
			case 1:
				xor = 80;
				break;
			case 2:
				xor = 112;
				break;
			case 3:
				xor = 90;
				break;
			default:
				xor = 82;
			}
			elems[index] = (char) (ch ^ xor);
		}
		return new String(elems).intern();
	}

	private static char[] stringToChars(String elem) {
		char[] tabChar = elem.toCharArray();
		if (tabChar.length == 1) {
			tabChar[0] ^= 82;
		}
		return tabChar;
	}

}
