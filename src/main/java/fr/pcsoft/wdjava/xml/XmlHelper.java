package fr.pcsoft.wdjava.xml;

import fr.pcsoft.wdjava.core.Converter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.BomEncoding;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Classe utilitaire de traitement de l'objet de XML de W-DEV.
 *
 */
public final class XmlHelper {
	private static final String commentName=decode(getKeyChars(""));
	final private static String[] strings=new String[] {
		decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars("")),
		decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars("")),
		decode(getKeyChars("")), decode(getKeyChars("")), decode(getKeyChars(""))
	};
	/**
	 * Les instances de DocumentBuilder ne sont pas thread-safe!<br>
	 * Nous instancions donc une instance par thread.
	 */
	private static ThreadLocal/*<DocumentBuilder>*/ builders=null;

	
	public static final DocumentBuilder getDocumentBuilder(){
		//Si on a déjà instancié cet objet pour ce thread on le retourne.
		DocumentBuilder dcb=null;
		if (builders!=null) {
			dcb=(DocumentBuilder)builders.get();
		}
		if (dcb==null) {
			builders=new DocumentBuilderThreadLocal();
			dcb = (DocumentBuilder)builders.get();
		}
		return dcb;
	}
	
	/**
	 * Retourne le nom d'un noeud XML.
	 *
	 * @param node
	 *            Noeud
	 * @param useNamespace
	 *            Boolean exprimant si l'on veut supprimer ou non les préfixes
	 *            de nom de noeud
	 *
	 * @return Nom du noeud
	 */
	/*String*/public final static String getNodeName(/*Node*/final Node node, /*boolean*/final boolean useNamespace) {
		/*String*/String nom = "";
		/*int*/final int typeNoeud = node.getNodeType();
		switch (typeNoeud) {
			case Node.ELEMENT_NODE:
			case Node.ATTRIBUTE_NODE:
			case Node.ENTITY_REFERENCE_NODE:
			case Node.ENTITY_NODE:
			case Node.DOCUMENT_NODE:
			case Node.NOTATION_NODE:
				if (useNamespace==false && node.getLocalName()!=null) {
					nom = node.getLocalName();
				} else {
					nom = node.getNodeName();
				}
			break;
			case Node.COMMENT_NODE:
				nom = commentName;
			break;
			default: // default case
			break;
		}
		return nom;
	}

	/**
	 * Retourne le texte contenu dans un noeud.
	 *
	 * @param node
	 *            Noeud texte
	 *
	 * @return Texte
	 */
	/*String*/public final static String getNodeText(/*Node*/final Node node) {
		/*String*/String chaine;
		/*int*/final int type = node.getNodeType();
		switch (type) {
			case Node.ATTRIBUTE_NODE:
			case Node.CDATA_SECTION_NODE:
			case Node.TEXT_NODE: {
				chaine = node.getNodeValue();
			}
			break;
			case Node.ELEMENT_NODE: {
				/*NodeList*/final NodeList listenode = node.getChildNodes();
				if (listenode==null || listenode.getLength()==0) {
					chaine = "";
				} else {
					/*StringBuffer*/final StringBuffer chaine1 = new StringBuffer();
					chaine = "";
					/*boolean*/boolean egoutte = false;
					/*int*/int i = 0;
					// Concatène les noeuds texte consécutifs et les références de caractères
					while (i<listenode.getLength()) {
						/*Node*/final Node valeur = listenode.item(i);
						/*String*/final String nom;
						if (valeur.getNodeType()==Node.TEXT_NODE) {
							chaine1.append(valeur.getNodeValue());
							egoutte = true;
						} else if (valeur.getNodeType()==Node.ENTITY_REFERENCE_NODE && (nom=valeur.getNodeName())!=null && nom.matches(strings[4])) {
								chaine1.append((char)Converter.parseNumber(nom.substring(1)));
								egoutte = true;
						} else if (egoutte==true) {
								break;
						}
						i++;
					}
					chaine = chaine1.toString();
				}
			}
			break;
			case Node.COMMENT_NODE: {
				chaine = "";
			}
			break;
			default: {
				chaine = "";
			}
			break;
		}
		// on test la valeur de retour, car dans certain cas on retourne du null...
		if (chaine==null) {
			chaine = "";
		}
		return chaine;
	}

	private static char[] getKeyChars(String s) {
		final char[] sd = s.toCharArray();
		if (sd.length==1) {
			sd[0] ^= 0x7F;
		}
		return sd;
	}

	private static String decode(char[] buffer) {
		final int length = buffer.length;
		int i = 0;
		// Déchiffrement par XOR avec une clé cyclique de 5 valeurs
		while (length>i) {
			final char c = buffer[i];
			final int key;
			switch(i%5) {
				case 0:
					key = 104;
				break;
				case 1:
					key = 70;
				break;
				case 2:
					key = 100;
				break;
				case 3:
					key = 89;
				break;
				default:
					key = 127;
				break;
			}
			buffer[i] = (char)(c^key);
			i++;
		}
		return new String(buffer).intern();
	}

	static /*java.lang.*/final DocumentBuilder createDocumentBuilder() {
		DocumentBuilder documentBuilder = null;
		try {
			DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			factory.setIgnoringComments(false);
			factory.setNamespaceAware(true);
			factory.setValidating(false);
			documentBuilder = factory.newDocumentBuilder();
			documentBuilder.setEntityResolver(new EmptyEntityResolver());
		} catch (ParserConfigurationException e) {
			// on log cette erreur
			WDErreurManager.reportError(e.getMessage(), new String[]{});
		}
		// on renvoie le documentBuilder si il est initialisé
		return documentBuilder;
	}

	public static Document parseDocument(DocumentBuilder documentBuilder, WDObjet wdobjet, String defaultEncoding) {
		java.io.Reader reader = null;
		Document document;
		try {
			if (!wdobjet.isMemoBinaire()) {
				// code pour un MEMO caractère
				String chaineXML = wdobjet.getString();
				if (chaineXML==null) {
					chaineXML = "";
				} else {
					chaineXML = chaineXML.trim();
				}
				if (!chaineXML.equals("")) {
					try {
						reader = new StringReader(chaineXML);
						InputSource inputSource = new InputSource(reader);
						document = documentBuilder.parse(inputSource);
						reader.close();
						reader = null;
					} finally {
						if (reader!=null) {
							reader.close();
						}
					}
				} else {
					// pas de donne XML on retourne un Document "vide".
					document = documentBuilder.newDocument();
				}
			} else {
				// code pour une memo binaire
				byte[] donnee = wdobjet.getDonneeBinaire();
				InputStream inputStream = null;
				try {
					String nomEncodage = null;
					// on test si on a un entête de fichier
					BomEncoding encoding = FileUtils.detectFileType(donnee);
					if (encoding != null) {
						nomEncodage = encoding.name;
					} else if (wdobjet.isUnicode()) {
						nomEncodage = strings[9];
					} else {
						// on recupere l'encodage specifie par defaut pour ce
						// XML.
						nomEncodage = defaultEncoding;
					}
					if (nomEncodage != null) {
						if (!Charset.isSupported(nomEncodage)) {
							// encodage non supporté : on prend celui indiqué
							// par une propriété système
							nomEncodage = System.getProperty(strings[10]);
						}
					}
					if (donnee != null && donnee.length > 0) {
						inputStream = new ByteArrayInputStream(donnee);
						if (encoding != null) {
							// on saute l'entête BOM
							inputStream.read(new byte[encoding.signature.length]);
						}
						InputSource inputSource = new InputSource(inputStream);
						if (nomEncodage != null) {
							inputSource.setEncoding(nomEncodage);
						}
						document = documentBuilder.parse(inputSource);
						inputStream.close();
						inputStream = null;
					} else {
						// pas de donnée, on retourne un arbre XML vide.
						document = documentBuilder.newDocument();
					}
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
				}
			}
		} catch (Exception e) {
			throw new XmlException(Messages.getMessage(strings[0], new String[0]), e.getMessage());
		}
		return document;
	}
}
