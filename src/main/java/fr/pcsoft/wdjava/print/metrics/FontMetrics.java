/*
 * Holds one shared metrics object per standard base font and picks one from a family name plus
 * bold and italic flags. select resolves the name through BaseFont.fromName and falls back to the
 * caller's kind. It then switches to the matching style variant within the Courier (a to d),
 * Helvetica (e to h) or Times (i to l) group, and makes sure the chosen entry is prepared. Entries
 * are shared, so prepare fills fields on the instance every later caller receives.
 */
package fr.pcsoft.wdjava.print.metrics;

import java.util.HashMap;
import java.util.Map;

public abstract class FontMetrics extends GlyphFont {

	/**
	 * Fourteen entries, all put in the static block below; select only reads from it.
	 */
	private static Map<BaseFont, FontMetrics> paperFormats = new HashMap<BaseFont, FontMetrics>(14);

    static {
		paperFormats.put(BaseFont.a, new CourierMetrics((byte) 0));
		paperFormats.put(BaseFont.b, new CourierBoldMetrics((byte) 0));
		paperFormats.put(BaseFont.c, new CourierObliqueMetrics((byte) 0));
		paperFormats.put(BaseFont.d, new CourierBoldObliqueMetrics((byte) 0));
		paperFormats.put(BaseFont.e, new HelveticaMetrics());
		paperFormats.put(BaseFont.f, new HelveticaBoldMetrics());
		paperFormats.put(BaseFont.g, new HelveticaObliqueMetrics());
		paperFormats.put(BaseFont.h, new HelveticaBoldObliqueMetrics());
		paperFormats.put(BaseFont.i, new TimesRomanMetrics());
		paperFormats.put(BaseFont.j, new TimesBoldMetrics());
		paperFormats.put(BaseFont.k, new TimesItalicMetrics());
		paperFormats.put(BaseFont.l, new TimesBoldItalicMetrics());
		paperFormats.put(BaseFont.m, new SymbolMetrics());
		paperFormats.put(BaseFont.n, new ZapfDingbatsMetrics());
	}

	/**
	 * Returns null when neither name nor id gives a kind, or when the table has no entry for the
	 * kind. Example for a kind whose case is 7: bold alone gives BaseFont.f, italic alone gives
	 * BaseFont.g, both give BaseFont.h, and neither keeps the kind.
	 */
	public static final FontMetrics select(String name, boolean isBold, boolean isItalic, BaseFont id) {
		BaseFont kind = BaseFont.fromName(name);
		if (kind == null) {
			kind = id;
		}

		FontMetrics metrics = null;
		if(kind != null) {
	    	// The case number comes from FontSelectSwitchMap for the kind's ordinal. Cases 3 to 14
	    	// cover the three four-variant groups, and any other case keeps the kind unchanged, as
	    	// for Symbol or ZapfDingbats entries.
	    	switch (FontSelectSwitchMap.ordinalMap[kind.ordinal()]) {
	        // With neither flag the kind stays; otherwise d for both, b for bold, c for italic.
	        case 3:
	            if (isBold && isItalic) {
	            	kind = BaseFont.d;
	    			break;
	    		}
	    		if (isBold) {
	    			kind = BaseFont.b;
	    			break;
	    		}
	    		if (isItalic) {
	    			kind = BaseFont.c;
	    			break;
	    		}
	    		break;
	        // Bold alone leaves the kind as it is; both give d, italic gives c, neither gives a.
	        case 4:
	            if (isBold && isItalic) {
	            	kind = BaseFont.d;
	    			break;
	    		}
	    		if (isItalic) {
	    			kind = BaseFont.c;
	    			break;
	    		}
	    		if (!isBold) {
	    			kind = BaseFont.a;
	    			break;
	    		}
	    		break;
	        // Italic alone leaves the kind as it is; both give d, bold gives b, neither gives a.
	        case 5:
	        	if (isBold && isItalic) {
	        		kind = BaseFont.d;
					break;
				}
				if (isBold) {
					kind = BaseFont.b;
					break;
				}
				if (!isItalic) {
					kind = BaseFont.a;
					break;
				}
				break;
	        // Both flags leave the kind as it is; neither gives a, italic alone gives c, bold
	        // alone gives b.
	        case 6:
	        	if (!isBold && !isItalic) {
	        		kind = BaseFont.a;
					break;
				}
				if (!isBold) {
					kind = BaseFont.c;
					break;
				}
				if (!isItalic) {
					kind = BaseFont.b;
					break;
				}
				break;
	        // Cases 7 to 10 repeat the pattern of cases 3 to 6 with Helvetica kinds e, f, g and h
	        // in place of a, b, c and d.
	        case 7:
	        	if (isBold && isItalic) {
	        		kind = BaseFont.h;
					break;
				}
				if (isBold) {
					kind = BaseFont.f;
					break;
				}
				if (isItalic) {
					kind = BaseFont.g;
					break;
				}
				break;
	        case 8:
	        	if (isBold && isItalic) {
	        		kind = BaseFont.h;
					break;
				}
				if (isItalic) {
					kind = BaseFont.g;
					break;
				}
				if (!isBold) {
					kind = BaseFont.e;
					break;
				}
				break;
	        case 9:
	        	if (isBold && isItalic) {
	        		kind = BaseFont.h;
					break;
				}
				if (isBold) {
					kind = BaseFont.f;
					break;
				}
				if (!isItalic) {
					kind = BaseFont.e;
					break;
				}
				break;
	        case 10:
	        	if (!isBold && !isItalic) {
	        		kind = BaseFont.e;
					break;
				}
				if (!isBold) {
					kind = BaseFont.g;
					break;
				}
				if (!isItalic) {
					kind = BaseFont.f;
					break;
				}
				break;
	        // Cases 11 to 14 repeat it again with Times kinds i, j, k and l.
	        case 11:
	        	if (isBold && isItalic) {
					kind = BaseFont.l;
					break;
				}
				if (isBold) {
					kind = BaseFont.j;
					break;
				}
				if (isItalic) {
					kind = BaseFont.k;
					break;
				}
				break;
	        case 12:
	        	if (isBold && isItalic) {
					kind = BaseFont.l;
					break;
				}
				if (isItalic) {
					kind = BaseFont.k;
					break;
				}
				if (!isBold) {
					kind = BaseFont.i;
					break;
				}
				break;
	        case 13:
	        	if (isBold && isItalic) {
					kind = BaseFont.l;
					break;
				}
				if (isBold) {
					kind = BaseFont.j;
					break;
				}
				if (!isItalic) {
					kind = BaseFont.i;
					break;
				}
				break;
	        case 14:
	        	if (!isBold && !isItalic) {
	        		kind = BaseFont.i;
					break;
				}
				if (!isBold) {
					kind = BaseFont.k;
					break;
				}
				if (!isItalic) {
					kind = BaseFont.j;
					break;
				}
				break;
	        default:
	        	break;
	        }

	    	metrics = paperFormats.get(kind);
	    	// prepare runs whenever hasMargins returns false for the shared entry, and the values
	    	// it sets are seen by every caller of select.
	    	if (metrics != null && !metrics.hasMargins()) {
	    		metrics.prepare();
	    	}
		}
		return metrics;
	}

	/**
	 * PdfFont reads this to turn the chosen metrics back into bold and italic flags.
	 */
	public abstract BaseFont getKind();

}
