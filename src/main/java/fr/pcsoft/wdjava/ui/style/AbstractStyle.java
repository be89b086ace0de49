/*
 * Base for style elements whose getParent is always null and whose getProperty and setProperty
 * only log the property number, so subclasses override them to hold values. getPropertyOrCreate
 * reads through the overridden getProperty. When creation is asked, it turns a missing property 4
 * into the default font, resolves a partial font against this style, and swaps the DEFAULT
 * sentinel for StyleValue's default value.
 */
package fr.pcsoft.wdjava.ui.style;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.ui.font.FontSpec;
import fr.pcsoft.wdjava.ui.font.PartialFontSpec;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;
import fr.pcsoft.wdjava.ui.value.StyleValue;

/**
 * Element de style de base retournant par défaut aucune information de propriété.<br>
 */
public abstract class AbstractStyle implements Style {

	/**
	 * Built once at class load; the log messages place the property number between entry 1 and
	 * entry 0.
	 */
	final private static String[] strings=new String[] { decode(getKeyChars("")), decode(getKeyChars("")) };

	private static final char[] getKeyChars(String s) {
		final char[] sd = s.toCharArray();
		if (sd.length==1) {
			sd[0] ^= 0xD;
		}
		return sd;
	}
	/**
	 * The key follows the index mod 5, so for example index 7 gives 7%5=2 and key 0x12.
	 */
	private final static String decode(char[] buffer) {
		final int length = buffer.length;
		int i = 0;
		// Déchiffrement par XOR avec une clé cyclique de 5 valeurs
		while (length>i) {
			final char c = buffer[i];
			final int key;
			switch(i%5) {
				case 0:
					key = 0x5;
				break;
				case 1:
					key = 0x26;
				break;
				case 2:
					key = 0x12;
				break;
				case 3:
					key = 0x17;
				break;
				default:
					key = 0xD;
				break;
			}
			buffer[i] = (char)(c^key);
			i++;
		}
		return new String(buffer).intern();
	}
	
	
	@Override
	public final Style getParent() {
		return null;
	}
	
	public Object getProperty(final int propriete) {
		WDErrorLogger.log(new StringBuilder().append(AbstractStyle.strings[1]).append(propriete).append(AbstractStyle.strings[0]).toString());
		return null;
	}

	@Override
	public Object getPropertyOrCreate(final int propriete, final boolean createIfNotFound) {
		Object returnValue = getProperty(propriete);
		// propriété 4 : police
		if (returnValue==null && createIfNotFound) {
			if (propriete==4) {
				returnValue = ResolvedFont.getDefault();
			}
		} else if (createIfNotFound && propriete==4 && ((FontSpec)returnValue).isPartial()) {
			returnValue = ((PartialFontSpec)returnValue).resolve(this);
		} else if (createIfNotFound && returnValue==Style.DEFAULT) {
			returnValue = StyleValue.getDefaultValue();
		}
		return returnValue;
	}

	
	@Override
	public void setProperty(final int propriete, final Object valeur) {
		WDErrorLogger.log(new StringBuilder().append(AbstractStyle.strings[1]).append(propriete).append(AbstractStyle.strings[0]).toString());
	}

}
