package fr.pcsoft.wdjava.print.metrics;

import java.util.HashMap;
import java.util.Map;

public abstract class PaperFormat extends GlyphFont {

	private static Map<PaperKind, PaperFormat> paperFormats = new HashMap<PaperKind, PaperFormat>(14);

    static {
		paperFormats.put(PaperKind.a, new PaperVariantA((byte) 0));
		paperFormats.put(PaperKind.b, new PaperVariantB((byte) 0));
		paperFormats.put(PaperKind.c, new PaperVariantC((byte) 0));
		paperFormats.put(PaperKind.d, new PaperVariantD((byte) 0));
		paperFormats.put(PaperKind.e, new PaperVariantE());
		paperFormats.put(PaperKind.f, new PaperVariantF());
		paperFormats.put(PaperKind.g, new PaperVariantG());
		paperFormats.put(PaperKind.h, new PaperVariantH());
		paperFormats.put(PaperKind.i, new PaperVariantI());
		paperFormats.put(PaperKind.j, new PaperVariantJ());
		paperFormats.put(PaperKind.k, new PaperVariantK());
		paperFormats.put(PaperKind.l, new PaperVariantL());
		paperFormats.put(PaperKind.m, new PaperVariantM());
		paperFormats.put(PaperKind.n, new PaperVariantN());
	}

	public static final PaperFormat select(String name, boolean isBold, boolean isItalic, PaperKind id) {
		PaperKind kind = PaperKind.fromName(name);
		if (kind == null) {
			kind = id;
		}

		PaperFormat metrics = null;
		if(kind != null) {
	    	switch (PrintModeMapA.ordinalMap[kind.ordinal()]) {
	        case 3:
	            if (isBold && isItalic) {
	            	kind = PaperKind.d;
	    			break;
	    		}
	    		if (isBold) {
	    			kind = PaperKind.b;
	    			break;
	    		}
	    		if (isItalic) {
	    			kind = PaperKind.c;
	    			break;
	    		}
	    		break;
	        case 4:
	            if (isBold && isItalic) {
	            	kind = PaperKind.d;
	    			break;
	    		}
	    		if (isItalic) {
	    			kind = PaperKind.c;
	    			break;
	    		}
	    		if (!isBold) {
	    			kind = PaperKind.a;
	    			break;
	    		}
	    		break;
	        case 5:
	        	if (isBold && isItalic) {
	        		kind = PaperKind.d;
					break;
				}
				if (isBold) {
					kind = PaperKind.b;
					break;
				}
				if (!isItalic) {
					kind = PaperKind.a;
					break;
				}
				break;
	        case 6:
	        	if (!isBold && !isItalic) {
	        		kind = PaperKind.a;
					break;
				}
				if (!isBold) {
					kind = PaperKind.c;
					break;
				}
				if (!isItalic) {
					kind = PaperKind.b;
					break;
				}
				break;
	        case 7:
	        	if (isBold && isItalic) {
	        		kind = PaperKind.h;
					break;
				}
				if (isBold) {
					kind = PaperKind.f;
					break;
				}
				if (isItalic) {
					kind = PaperKind.g;
					break;
				}
				break;
	        case 8:
	        	if (isBold && isItalic) {
	        		kind = PaperKind.h;
					break;
				}
				if (isItalic) {
					kind = PaperKind.g;
					break;
				}
				if (!isBold) {
					kind = PaperKind.e;
					break;
				}
				break;
	        case 9:
	        	if (isBold && isItalic) {
	        		kind = PaperKind.h;
					break;
				}
				if (isBold) {
					kind = PaperKind.f;
					break;
				}
				if (!isItalic) {
					kind = PaperKind.e;
					break;
				}
				break;
	        case 10:
	        	if (!isBold && !isItalic) {
	        		kind = PaperKind.e;
					break;
				}
				if (!isBold) {
					kind = PaperKind.g;
					break;
				}
				if (!isItalic) {
					kind = PaperKind.f;
					break;
				}
				break;
	        case 11:
	        	if (isBold && isItalic) {
					kind = PaperKind.l;
					break;
				}
				if (isBold) {
					kind = PaperKind.j;
					break;
				}
				if (isItalic) {
					kind = PaperKind.k;
					break;
				}
				break;
	        case 12:
	        	if (isBold && isItalic) {
					kind = PaperKind.l;
					break;
				}
				if (isItalic) {
					kind = PaperKind.k;
					break;
				}
				if (!isBold) {
					kind = PaperKind.i;
					break;
				}
				break;
	        case 13:
	        	if (isBold && isItalic) {
					kind = PaperKind.l;
					break;
				}
				if (isBold) {
					kind = PaperKind.j;
					break;
				}
				if (!isItalic) {
					kind = PaperKind.i;
					break;
				}
				break;
	        case 14:
	        	if (!isBold && !isItalic) {
	        		kind = PaperKind.i;
					break;
				}
				if (!isBold) {
					kind = PaperKind.k;
					break;
				}
				if (!isItalic) {
					kind = PaperKind.j;
					break;
				}
				break;
	        default:
	        	break;
	        }

	    	metrics = paperFormats.get(kind);
	    	if (metrics != null && !metrics.hasMargins()) {
	    		metrics.prepare();
	    	}
		}
		return metrics;
	}

	public abstract PaperKind getKind();

}
