/*
 * Formats WDDate, WDHeure and WDDateHeure values as text by walking a letter mask, and supplies
 * month and day names from the project's configured lists or, failing that, from Messages. Every
 * mask token and message lookup uses an entry of STRINGS; each entry is rebuilt at class load by
 * toScrambledChars followed by unscramble, and the same pair builds the keys of monthNumbers and
 * dayNumbers in the static block. formatDateTime runs formatDate on the mask and then formatTime
 * on its output; formatDate calls getMonthName, getShortMonthName, getDayName and toWdDay. The 'L'
 * token writes to the static WDDate.calendar, which other code can also use.
 */
package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.CodePageProvider;
import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.allocation.ObjectAllocator;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Classe utilitaire pour la manipulation des dates.
 * </p>
 *
 */
public final class DateFormatter
{
	/**
	 * Table des chaînes masquées, démasquées au chargement de la classe.
	 */
	private final static String[] STRINGS = {unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")),
			unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))};

	private final static int[] EMPTY_INT_ARRAY = {};

	/**
	 * le numéro d'un mois à partir de son nom
	 */
	protected final static Map<String,Integer> monthNumbers=new HashMap<String, Integer>(20);
	/**
	 * le numéro d'un jour à partir de son nom
	 */
	protected final static Map<String,Integer> dayNumbers=new HashMap<String, Integer>(60);

	public static String cachedDateMask=null;

	public static String cachedTimeMask=null;
  
	static{
		// Each month number from 1 to 12 is put under two keys, and each day number from 1 to 7
		// below likewise under two, so the maps hold at most 24 and 14 entries; keys that come out
		// equal overwrite one another.
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(1));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(1));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(2));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(2));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(3));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(3));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(4));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(4));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(5));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(5));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(6));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(6));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(7));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(7));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(8));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(8));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(9));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(9));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(10));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(10));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(11));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(11));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(12));
		monthNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(12));
		
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(1));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(1));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(2));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(2));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(3));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(3));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(4));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(4));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(5));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(5));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(6));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(6));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(7));
		dayNumbers.put(unscramble(toScrambledChars("")),Integer.valueOf(7));
	}
	/**
	 * toCharArray returns a fresh array, so unscramble may overwrite it in place. A string of
	 * exactly one character has that character XORed with 39 here, so after unscramble it has been
	 * XORed twice: once with 39 and once with the position-0 key. Strings of any other length pass
	 * through unchanged.
	 */
	private static final char[] toScrambledChars(String value) {
		char[] chars = value.toCharArray();
		// Une chaîne d'un seul caractère reçoit un masquage supplémentaire
		if( chars.length==1) {
			chars[0] = (char)(chars[0]^39);
		}
		return chars;
		
	}
	private static final String unscramble(char[] chars) {
		for(int x=0, l=chars.length; l>x; x++){
			char ch=chars[x];
			int key;
			// The key depends on the position modulo 5: remainder 0 uses 78, 1 uses 67, 2 and 3
			// both use 25, and 4 falls to the default 39. For example, the character at index 7 (7
			// % 5 = 2) is XORed with 25.
			switch(x%5){
				default:	key=39;break;
				case 0:		key=78;break;
				case 1:		key=67;break;
				case 2:
				case 3:		key=25;break;
			}
			// XOR with the same key is its own inverse, so running the same key sequence twice
			// returns the input; the array is changed in place.
			chars[x]=(char)(ch^key);
		}
		// intern() returns the canonical pooled instance, so equal strings built here share one
		// object; callers in this class still compare them with equals.
		return new String(chars).intern();
	}

	/**
	 * Indique si la date en paramètre est bien une date valide (représentant un jour existant dans le calendrier).
	 *
	 * @param wdDate {@link WDDate}
	 *            La date WinDev à analyser.
	 * @return boolean : <code>true</code> si date valide sinon <code>false</code>.
	 */
	public final static boolean isValidDate( WDDate wdDate )
	{
		// A date whose string form is not exactly eight characters is rejected here, so isValid is
		// reached only for eight-character strings.
		if( wdDate.getString().length()!=8 ) {
	    return false;
	  }
		return wdDate.isValid();
	}

	/**
	 * Crée une date pour le mois et l'année passés, avec le jour 31.
	 *
	 * @param _iAnnee int
	 *            l'année souhaitée.
	 * @param _iMois int
	 *            le mois (1 à 12) souhaité.
	 * @return {@link WDDate} créée avec les paramètres transmis.
	 */
	public final static WDDate createDate( int _iAnnee, int _iMois )
	{
		// Si le mois est mal renseigné
		if( _iMois<=0 || _iMois>12 ) {
			// The check accepts only 1 to 12; 0, 13 or any negative month goes to raiseError with
			// a message looked up from STRINGS[268] with no arguments.
			WDErreurManager.raiseError( Messages.getMessage( STRINGS[268], new String[0] ) );
		}

		// The allocator result is cast to WDDate, so for the argument 24 it must return a WDDate
		// or the cast throws ClassCastException. Year and month are set before the day.
		WDDate date = (WDDate)ObjectAllocator.allocate( 24 );
		date.setAnnee(_iAnnee);
		date.setMois(_iMois);
		// The day is 31 whatever the month; a call with month 2 still stores day 31, and what
		// WDDate makes of that is up to its own setter.
		date.setJour(31);
		return date;
	}

	/**
	 * Retourne la date du jour.
	 *
	 * @return String représentant la date du jour.
	 */
	public final static String getTodayDate()
	{
		// Delegates entirely to TextFormat.formatDate with the current instant, so the layout is
		// whatever that method produces.
		return TextFormat.formatDate( new Date() );
	}

	/**
	 * Retourne les 8 premiers caractères de l'horodatage courant.
	 */
	public final static String getCurrentDateString()
	{
		// This method and getCurrentTimeString slice the same timestamp layout, characters 0–7
		// here and 8–15 there. Each call takes its own new Date(), so a date and a time fetched by
		// two separate calls can come from different instants, for example on either side of
		// midnight.
		return TextFormat.formatTimestamp( new Date() ).substring( 0, 8 );
	}

	/**
	 * Retourne l'heure courante au format "HHMMSSCC".
	 */
	public final static String getCurrentTimeString()
	{
		// substring(8, 16) needs a timestamp string of at least 16 characters; a shorter one makes
		// it throw StringIndexOutOfBoundsException.
		return TextFormat.formatTimestamp( new Date() ).substring( 8, 16 );
	}

	/**
	 * Retourne le nom du mois (1 à 12), ou une chaîne vide pour un autre numéro.
	 *
	 * @param _i int
	 *            numéro du mois souhaité (1..12).
	 * @return String correspond au nom du mois demandé.
	 */
	public final static String getMonthName( int _i )
	{
		// When the project's month list is not null it is split into names, and month i takes
		// position i-1. A missing or too-short list makes that month fall back to a Messages
		// lookup. libMois is reused to hold the result.
		String libMois = WDProjet.getInstance().getMoisAnnee();
		
		
		String[] nomsMois=libMois!=null?StringUtils.splitList( libMois ):null;

		switch( _i )
		{
			case 1:
				// Example: with a configured list of three names, months 1 to 3 come from the
				// list, while month 5 fails the test 3 >= 5 and uses the message instead. The
				// STRINGS indexes used for the fallback are not in month order, so each case names
				// its own.
				libMois=nomsMois!=null && nomsMois.length>0?nomsMois[0]:Messages.getMessage( STRINGS[11],new String[0] );
				break;
			case 2:
				libMois=nomsMois!=null && nomsMois.length>=2?nomsMois[1]:Messages.getMessage( STRINGS[12],new String[0] );
				break;
			case 3:
				libMois=nomsMois!=null && nomsMois.length>=3?nomsMois[2]:Messages.getMessage( STRINGS[10],new String[0] );
				break;
			case 4:
				libMois=nomsMois!=null && nomsMois.length>=4?nomsMois[3]:Messages.getMessage( STRINGS[15],new String[0] );
				break;
			case 5:
				libMois=nomsMois!=null && nomsMois.length>=5?nomsMois[4]:Messages.getMessage( STRINGS[18],new String[0] );
				break;
			case 6:
				libMois=nomsMois!=null && nomsMois.length>=6?nomsMois[5]:Messages.getMessage( STRINGS[17],new String[0] );
				break;
			case 7:
				libMois=nomsMois!=null && nomsMois.length>=7?nomsMois[6]:Messages.getMessage( STRINGS[16],new String[0] );
				break;
			case 8:
				libMois=nomsMois!=null && nomsMois.length>=8?nomsMois[7]:Messages.getMessage( STRINGS[13],new String[0] );
				break;
			case 9:
				libMois=nomsMois!=null && nomsMois.length>=9?nomsMois[8]:Messages.getMessage( STRINGS[19],new String[0] );
				break;
			case 10:
				libMois=nomsMois!=null && nomsMois.length>=10?nomsMois[9]:Messages.getMessage( STRINGS[9],new String[0] );
				break;
			case 11:
				libMois=nomsMois!=null && nomsMois.length>=11?nomsMois[10]:Messages.getMessage( STRINGS[14],new String[0] );
				break;
			case 12:
				libMois=nomsMois!=null && nomsMois.length>=12?nomsMois[11]:Messages.getMessage( STRINGS[20],new String[0] );
				break;
			default:
				// Any number outside 1..12, including 0 and negatives, yields an empty string
				// rather than an error, and getShortMonthName then returns it unchanged.
				libMois="";
				break;
		}

    return libMois;
	}

  /**
   * Retourne le nom abrégé du mois.
   *
   */
  public final static String getShortMonthName(int _mois) {
    String nomMois=getMonthName(_mois);
    // Language code 5 keeps four characters for months 6 and 7 only; in every other case, names
    // longer than three characters are cut to three. For example, under language 5 a five-letter
    // name for month 6 keeps its first four letters, while month 9 keeps three. Names at or under
    // the limit come back whole.
    if ((WDProjet.getInstance().getLangueCourante())==5 && (
        _mois==6 || _mois==7)) {
        if (nomMois.length()>4) {
          nomMois=nomMois.substring(0,4)+"";
        }

    }else if (nomMois.length()>3) {
      nomMois=nomMois.substring(0,3)+"";
    }
    return nomMois;
  }

	/**
	 * Retourne le nom du jour de la semaine.
	 *
	 * @param _i int
	 *            numéro du jour souhaité (1 pour lundi).
	 * @return String correspond au nom du jour demandé.
	 */
	public final static String getDayName( int _i )
	{
		// Same scheme as getMonthName with a seven-entry list: day i takes entry i-1 when the
		// project list has at least i names, otherwise a Messages lookup. 1 is Monday, which
		// matches the numbering returned by toWdDay.
		String libJour = WDProjet.getInstance().getJourSemaine();

		String[] nomsJour = libJour!=null?StringUtils.splitList( libJour ):null;

		switch( _i )
		{
			case 1:
				libJour = nomsJour!=null && nomsJour.length>0?nomsJour[0]:Messages.getMessage( STRINGS[277],new String[0] );
				break;
			case 2:
				libJour = nomsJour!=null && nomsJour.length>=2?nomsJour[1]:Messages.getMessage( STRINGS[273],new String[0] );
				break;
			case 3:
				libJour = nomsJour!=null && nomsJour.length>=3?nomsJour[2]:Messages.getMessage( STRINGS[276],new String[0] );
				break;
			case 4:
				libJour = nomsJour!=null && nomsJour.length>=4?nomsJour[3]:Messages.getMessage( STRINGS[275],new String[0] );
				break;
			case 5:
				libJour = nomsJour!=null && nomsJour.length>=5?nomsJour[4]:Messages.getMessage( STRINGS[274],new String[0] );
				break;
			case 6:
				libJour = nomsJour!=null && nomsJour.length>=6?nomsJour[5]:Messages.getMessage( STRINGS[272],new String[0] );
				break;
			case 7:
				libJour = nomsJour!=null && nomsJour.length>=7?nomsJour[6]:Messages.getMessage( STRINGS[271],new String[0] );
				break;
			default:
				// Numbers outside 1..7 give an empty string, so getShortDayName and the 'L' token
				// in formatDate then add nothing.
				libJour="";
				break;
		}

    return libJour;
	}

  /**
   * Cuts the name from getDayName to its first three characters when it is longer; shorter names
   * and the empty result for an out-of-range index pass through unchanged.
   */
  public final static String getShortDayName(int _idx)
  {
    String day = getDayName(_idx);
    if (day.length() > 3)
    {
      day = day.substring(0, 3) + "";
    }
    return day;
  }

	/**
	 * Formate une date en fonction d'un masque.
	 *
	 * @param wdDate {@link WDDate}
	 * 		la date WinDev à formater.
	 * @param strFormat
	 *            le masque de formatage.
	 * @return String représentant la date au format spécifié par le masque de formatage.
	 */
	public final static String formatDate( WDDate wdDate, String strFormat )
	{
		// forçage du calcul du jour de la semaine
	  wdDate.computeDayOfWeek( true );

		StringBuffer sbReturn = new StringBuffer( "" );
		// A mask equal to STRINGS[8] stands for the project's default date mask, fetched from
		// WDProjet; any other string is used as given. A null strFormat throws
		// NullPointerException at this equals call.
		final String masque = strFormat.equals( STRINGS[8] ) ? WDProjet.getInstance().getFormatMasqueDate() : strFormat;
		// form is the upper-cased copy used for case-insensitive token tests. masque keeps the
		// original case so that the code can choose capitalisation variants and copy literal
		// characters; both are read at the same pos.
		String form = masque.toUpperCase();

		String libelle;
		String extrait;
		// Scratch buffer, refilled with the current token letter before each day or year check, so
		// that new String(lettres, 0, n) gives that letter repeated n times.
		char[] lettres=new char[4];
		// Every branch of the switch advances pos by at least one, so the loop always ends. Longer
		// tokens are tried before shorter ones, so a run of the same letter is consumed greedily
		// from the left.
		for( int pos=0, nTotalLen=masque.length(); pos<nTotalLen; )
		{
			final char ch=form.charAt( pos );
			switch( ch ) {
				
				// ##Format du jour
				case 'D':
				case 'J':
					// Example: the mask DDDDD matches the four-letter form at 0 (day name), then
					// the lone D at 4 falls to the one-letter test and appends wdDate.day
					// directly. A lowercase single d fails that test, because it searches masque
					// in its original case for the upper-case letter, and is copied literally.
					Arrays.fill( lettres, 0, lettres.length, ch );
				// Nom du jour sur 4 caractères de masque
				if( form.indexOf( new String( lettres, 0, 4 ), pos )==pos )
				{
					// For the four-letter and three-letter forms, the original-case text is
					// compared with two STRINGS entries each to choose capitalize or upper-case.
					// Any other mix of case keeps the label exactly as WDDate returns it.
					libelle = wdDate.getDayLabel();
					extrait = masque.substring( pos, pos + 4 );
					if( extrait.equals( STRINGS[28] ) || extrait.equals( STRINGS[25] ) )
					{
						libelle = StringUtils.capitalize( libelle );
					}
					else if( extrait.equals( STRINGS[24] ) || extrait.equals( STRINGS[26] ) )
					{
						libelle = libelle.toUpperCase();
					}
					sbReturn.append( libelle );
					pos += 4;
				}
				// Nom court du jour sur 3 caractères de masque
				else if( form.indexOf( new String( lettres, 0, 3 ), pos )==pos )
				{
					libelle = wdDate.getShortDayLabel();
					extrait = masque.substring( pos, pos + 3 );
					if( extrait.equals( STRINGS[34] ) || extrait.equals( STRINGS[29] ) )
					{
						libelle = StringUtils.capitalize( libelle );
					}
					else if( extrait.equals( STRINGS[30] ) || extrait.equals( STRINGS[33] ) )
					{
						libelle = libelle.toUpperCase();
					}
					sbReturn.append( libelle );
					pos += 3;
				}
				// Sinon check de l'affichage du jour sur 2
				// caractères
				else if( form.indexOf( new String( lettres, 0, 2 ), pos )==pos )
				{
					// Two letters use WDDate's own day string, whereas the single-letter branch
					// appends the numeric field.
					sbReturn.append( wdDate.getDayString() );
					pos += 2;
				}
				else if( masque.indexOf( new String( lettres, 0, 1 ), pos )==pos )
				{
					sbReturn.append( wdDate.day );
					pos++;
				}
				else{
				  sbReturn.append( masque.charAt( pos ) );
				  pos++;
				}
				break;
				
				// ##Format de l'année
				// On démarre en 4 caractères puis en 2
				case 'A':
				case 'Y':
					// Year tokens are tried as four letters, then as two. Three letters therefore
					// give the two-digit year followed by the third letter copied literally, since
					// a lone A or Y matches neither test. The two-digit branch takes characters
					// 2–3 of getYearString, so that string needs at least four characters.
					Arrays.fill( lettres, 0, lettres.length, ch );
					// Année sur 4 chiffres
					if( form.indexOf( new String( lettres, 0, 4 ), pos )==pos )
					{
						sbReturn.append( wdDate.getYearString() );
						pos += 4;
					}
					// Année sur 2 chiffres
					else if( form.indexOf( new String( lettres, 0, 2 ), pos )==pos )
					{
						// On prend les 2 derniers chiffres de l'année
						sbReturn.append( wdDate.getYearString().substring( 2, 4 ) );
						pos += 2;
					}
					else{
					  sbReturn.append( masque.charAt( pos ) );
					  pos++;
					}
					break;
				
					// ##Formatages du mois
				case 'M':
					
					// Nom du mois avec la première lettre en majuscule
					if( masque.indexOf( STRINGS[31], pos )==pos )
					{
						// Month tokens are tested longest first: three four-letter forms
						// (capitalized, upper-case, as returned), then three three-letter forms
						// built on getShortMonthName, then the two-letter number from
						// getMonthString. The capitalized and upper-case variants are matched
						// against masque, so they are case-sensitive, while the plain variants are
						// matched against form.
						sbReturn.append( StringUtils.capitalize( getMonthName( wdDate.month ) ) );
						pos += 4;
					}
					// Nom du mois en majuscules
					else if( masque.indexOf( STRINGS[22], pos )==pos )
					{
						sbReturn.append( getMonthName( wdDate.month ).toUpperCase() );
						pos += 4;
					}
					// Nom du mois tel quel
					else if( form.indexOf( STRINGS[21], pos )==pos )
					{
						sbReturn.append( getMonthName( wdDate.month ) );
						pos += 4;
					}
					// Nom abrégé du mois avec la première lettre en majuscule
					else if( masque.indexOf( STRINGS[23], pos )==pos )
					{
						sbReturn.append( StringUtils.capitalize( getShortMonthName( wdDate.month ) ) );
						pos += 3;
					}
					// Nom abrégé du mois en majuscules
					else if( masque.indexOf( STRINGS[27], pos )==pos )
					{
						sbReturn.append( getShortMonthName( wdDate.month ).toUpperCase() );
						pos += 3;
					}
					// Nom abrégé du mois tel quel
					else if( form.indexOf( STRINGS[32], pos )==pos )
					{
						sbReturn.append( getShortMonthName( wdDate.month ) );
						pos += 3;
					}
					else if( form.indexOf( STRINGS[5], pos )==pos )
					{
						sbReturn.append( wdDate.getMonthString() );
						pos += 2;
					}
					else if( masque.indexOf( "", pos )==pos )
					{
						sbReturn.append( wdDate.month );
						pos++;
					}

					else{
					  sbReturn.append( masque.charAt( pos ) );
					  pos++;
					}
				
				break;
				case 'L':
					// Only an upper-case L in the original mask is a token; a lowercase l is
					// copied as is. The day of week is recomputed from year, month and day rather
					// than read from wdDate.
					if( masque.charAt( pos ) == ch) {
						// WDDate.calendar is a static Calendar that other code can also use, so it
						// is cleared to drop fields left by earlier use before the three date
						// fields are set.
						WDDate.calendar.clear();
						// recalcul du jour de la semaine
						WDDate.calendar.set( wdDate.year, wdDate.month-1, wdDate.day );
						// Calendar months are zero-based, hence month-1 on the line above. toWdDay
						// turns Calendar's Sunday-first numbering into 1 for Monday through 7 for
						// Sunday before getDayName picks the name; only its first character is
						// kept, upper-cased.
						String dayName = getDayName( toWdDay( WDDate.calendar.get( Calendar.DAY_OF_WEEK ) ) );
						if( dayName.length() > 1 )
						{
							dayName = dayName.substring( 0, 1 );
						}
						sbReturn.append( dayName.toUpperCase() );
					} else {
						sbReturn.append( masque.charAt( pos ) );
					}
						pos++;
					break;

					default: {
						// Any character other than D, J, A, Y, M or L after upper-casing is copied
						// from masque in its original case.
						sbReturn.append( masque.charAt( pos ) );
						pos++;
						}
					break;
			}
		}
		return sbReturn.toString();
	}



	/**
	 * Méthode interne générant la chaîne de format correspondant à la différence entre deux dates
	 *
	 */
	public static String formatDuration( WDDateHeure start, WDDateHeure end ) {
		// On calcule la différence en millisecondes
		long duration = end.getTimeInMillis()-start.getTimeInMillis();
		// On récupère une WDDuree pour décortiquer cette "duration"
		WDDuree _wdDuration = new WDDuree( duration );
		// The layout is a sign, then the days padded to width 7, then hours, minutes, seconds and
		// hundredths each padded to width 2. That is 1+7+2+2+2+2 = 16 characters, the buffer's
		// initial capacity.
		final StringBuffer _buffer = new StringBuffer( 16 );
		// For a negative duration, each component is multiplied by -1, which turns any negative
		// component into its magnitude; the sign is written only once, at the front.
		int _signe = 1;
		// Ajout du signe si la durée est négative
		if( _wdDuration.isNegative() ) {
			_signe = -1;
			_buffer.append( '-' );
		}
		else
			_buffer.append( '+' );
		
		// Milliseconds are divided by 10 to give hundredths, with truncation: 456 ms gives 45. A
		// difference of minus 2.5 seconds therefore starts with '-' and carries seconds 2 and
		// hundredths 50.
		return _buffer.append( TextFormat.padNumber( _wdDuration.getDays()*_signe, 7 ) )
		.append( TextFormat.padNumber( _wdDuration.getHours()*_signe, 2 ) )
		.append( TextFormat.padNumber( _wdDuration.getMinutes()*_signe, 2 ) )
		.append( TextFormat.padNumber( _wdDuration.getSeconds()*_signe, 2 ) )
		.append( TextFormat.padNumber( (_wdDuration.getMilliseconds()/10)*_signe, 2 ) )
		.toString();
	}
	
	/**
	 * Méthode interne pour la mise en forme d'une date et d'une heure : la partie date est formatée puis
	 * la partie heure, sur le même masque.
	 *
	 */
	public final static String formatDateTime( WDDateHeure dateTime, String strFormat )
	{
		String masque = strFormat;
		// A mask equal to STRINGS[8] reaches formatDate untouched, so formatDate substitutes the
		// project's date mask. Only other masks get the separator swap before and after date
		// formatting.
		boolean _predefini = strFormat.equals( STRINGS[8] );
		if( !_predefini )
			masque = StringUtils.replace( masque, "", CodePageProvider.DATE_TIME_SEPARATOR );

		// The text returned by formatDate becomes the mask for formatTime. Time letters therefore
		// reach formatTime only because formatDate copies characters it does not handle. In the
		// predefined case formatTime receives already formatted date text rather than STRINGS[8].
		masque = formatDate( dateTime.getPartieDate(), masque );

    if( !_predefini ){
      masque=StringUtils.replace(masque, CodePageProvider.DATE_TIME_SEPARATOR, "");
    }
    return formatTime( dateTime.getPartieHeure(), masque );
  }
	
	/**
	 * Formate une heure en chaîne alphanumérique suivant un masque spécifié.<br>
	 * Renvoie une chaîne vide si le masque est vide ou <code>null</code>.
	 *
	 * @param heure {@link WDHeure}
	 *            heure à formater.
	 * @param strFormat
	 *            masque à utiliser.
	 * @return String chaîne formatée.
	 */
	public final static String formatTime( WDHeure heure, String strFormat )
	{
		// max is computed before the null test, so heure and its fraction string must be non-null
		// even when the mask is empty. It caps the fraction at two characters: a three-digit
		// fraction string keeps only its first two digits, and a one-digit string is kept whole.
		final int max = Math.min( heure.getFractionString().length(), 2 );

		if( strFormat==null || strFormat.equals( "" ) )
		{
			// A null or empty mask makes the method return an empty string without touching the
			// hour.
			strFormat = "";
		}
		else
		{
			if( strFormat.equals( STRINGS[8] ) )
			{
				// As in formatDate, STRINGS[8] stands for the project default, here the time mask
				// from WDProjet.
				strFormat = WDProjet.getInstance().getFormatMasqueHeure();
			}

			// heureAffichee starts as the 24-hour value and the suffix as STRINGS[4]. Both change
			// only when the mask contains the STRINGS[6] marker, which is found by upper-casing
			// the mask.
			int heureAffichee = heure.hour;
			String suffixe = STRINGS[4];

			// gestion de l'affichage sur 12h
			final int pos = strFormat.toUpperCase().indexOf( STRINGS[6] );
			if( pos>=0 )  {
				if( heureAffichee>=12 )  {
					suffixe = STRINGS[3];
					// Worked cases: 15 becomes 3 with suffix STRINGS[3]; 12 stays 12 with
					// STRINGS[3]; 0 becomes 12 with STRINGS[4]; 1 to 11 keep their value with
					// STRINGS[4].
					if( heureAffichee>12 ) heureAffichee -= 12;
				}
				else if (heureAffichee == 0) heureAffichee=12;
				strFormat = StringUtils.replaceWithOptions( strFormat, STRINGS[6], suffixe, StringUtils.IGNORE_CASE );
			}

			// The replacements run in a fixed order over the whole string, each ignoring case:
			// hour at width 2, hour at width 1, minutes, seconds, then fraction. Text inserted by
			// an earlier replacement is part of the string that later ones search.
			strFormat = StringUtils.replaceWithOptions( strFormat, STRINGS[0], TextFormat.padNumber( heureAffichee, 2 ), StringUtils.IGNORE_CASE );
			strFormat = StringUtils.replaceWithOptions( strFormat, STRINGS[1], TextFormat.padNumber( heureAffichee, 1 )+"", StringUtils.IGNORE_CASE );
			strFormat = StringUtils.replaceWithOptions( strFormat, STRINGS[5], heure.getMinuteString(), StringUtils.IGNORE_CASE );
			strFormat = StringUtils.replaceWithOptions( strFormat, STRINGS[7], heure.getSecondString(), StringUtils.IGNORE_CASE );
			strFormat = StringUtils.replaceWithOptions( strFormat, STRINGS[2], heure.getFractionString().substring( 0, max ), StringUtils.IGNORE_CASE );
		}

		return strFormat;
	}

	public static final int toZeroBased( int day ) {
		// Shifts a 1-based day number to 0-based, so 1 becomes 0; there is no range check.
		return day-1;
	}

  /**
   * Convertit un numéro de jour de la semaine ANSI (Calendar.DAY_OF_WEEK) en numéro WD (1 pour lundi...)
   */
  public static final byte toWdDay(int _nAnsiDayOfWeek) {
    // Calendar numbers the days Sunday 1 through Saturday 7. This method maps Monday..Saturday to
    // 1..6, and the default returns 7 both for Sunday and for any value outside Calendar's range.
    switch( _nAnsiDayOfWeek ) {
      case Calendar.MONDAY: return 1;
      case Calendar.TUESDAY: return 2;
      case Calendar.WEDNESDAY: return 3;
      case Calendar.THURSDAY: return 4;
      case Calendar.FRIDAY: return 5;
      case Calendar.SATURDAY: return 6;
      default: return 7; // SUNDAY
    }
  }

}
