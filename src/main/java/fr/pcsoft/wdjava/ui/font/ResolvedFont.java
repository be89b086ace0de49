/*
 * Complete font holding a family name, style bits (1 bold, 2 italic, 4 underline, 8
 * strike-through), a size, and a Typeface built once in the constructor. Only bold and italic go
 * into the Typeface. applyTo sets underline and strike-through as paint flags on a TextView, along
 * with the typeface and the size. createTypeface maps some names by prefix to system families,
 * gated by SDK level, and otherwise asks FontResources. getDefault shares a single unnamed
 * instance.
 */
package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.api.ApiFeature;
import fr.pcsoft.wdjava.core.codepage.DeviceInfo;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.ressources.FontResources;

public final class ResolvedFont
implements FontSpec
{
	public String name;
	public int style;
	public int size;
	
	public android.graphics.Typeface typeface;

	private final static String fontNames[] = 
	{
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
			decode(toCharArray("")),
	};

	private static ResolvedFont defaultInstance=null;
	

	public ResolvedFont(String nom,int style,int size)
	{
		this.name = nom;
		this.style = style;
		this.size = size;
		// These are the same values, 1 for bold and 2 for italic, that Typeface styles use;
		// underline and strike-through are not typeface styles.
		int typefaceStyle = 0;
		if(isBold())
		{
			typefaceStyle+=1;
		}
		if(isItalic())
		{
			typefaceStyle+=2;
		}
		
		if(!StringUtils.isEmpty(nom))
		{
			typeface = createTypeface(nom,typefaceStyle);
		}		
		// An empty name, or one that neither a system family nor FontResources supplies, gets the
		// platform default typeface in the requested style.
		if(typeface==null)
		{
			typeface = Typeface.defaultFromStyle(typefaceStyle);
		}
	}

	
	public final static Typeface createTypeface(String fontName,int typefaceStyle)
	{
		String lowerName = fontName.toLowerCase();
		Typeface result;
		String systemName = null;
		if(lowerName.startsWith(fontNames[9]))
		{
			if(lowerName.startsWith(fontNames[12]))
			{
				systemName = fontNames[0];
			}
			else
			if(lowerName.startsWith(fontNames[5]))
			{
				systemName = fontNames[11];
			}
			else
			{
				systemName = fontNames[2];
			}
		}
		// This is not an else branch: a match here overrides the family picked above. Each variant
		// needs its own minimum SDK level; when that check fails, the earlier value, possibly
		// null, stays.
		if(lowerName.startsWith(fontNames[10]))
		{
			int sdkVersion = DeviceInfo.getSdkVersion();
			if(sdkVersion>=ApiFeature.FONT_MAPPING.apiLevel)
			{
				if(lowerName.startsWith(fontNames[6]))
				{
					if(sdkVersion>=ApiFeature.FONT_VARIANTS.apiLevel)
					{
						systemName = fontNames[7];
					}
				}
				else
				if(lowerName.startsWith(fontNames[4]))
				{
					if(sdkVersion>=ApiFeature.FONT_VARIANTS.apiLevel)
					{
						systemName = fontNames[8];
					}
				}
				else
				if(lowerName.startsWith(fontNames[3]))
				{
					if(sdkVersion>=ApiFeature.FONT_ALIAS.apiLevel)
					{
						systemName = fontNames[1];
					}
				}
				else
				{
					systemName = fontNames[2];
				}
			}
		}
		// A system family is used only if Typeface.create yields one; otherwise the original name,
		// not the lowercased one, goes to FontResources.
		if(!StringUtils.isEmpty(systemName) && (result = Typeface.create(systemName,typefaceStyle))!=null)
		{
			return result;
		}
		else
		{
			result = FontResources.getTypeface(fontName,typefaceStyle);
		}
		return result;
	}
	
	
	
	public final static ResolvedFont getDefault()
	{
		if(defaultInstance==null)
		{
			// Created on first use and shared afterwards; its empty name yields the platform
			// default typeface at size 10 with no style bits.
			defaultInstance = new ResolvedFont("",0,10);
		}
		return defaultInstance;
	}
	private static String decode(char chars[])
	{
		int length = chars.length;
		for(int index=0;length>index;index++)
		{
			// Each char is XORed with a key chosen by its index modulo 5, and the resulting string
			// is interned.
			chars[index] = ( (char) (chars[index]^(char) (( ( (index)%5) == 0)?89:(( ( (index)%5) == 1)?7:(( ( (index)%5) == 2)?101:(( ( (index)%5) == 3)?117:20)))) ));
		}
		return new String(chars).intern();
	}

	private static char[] toCharArray(String value)
	{
		char[] chars = value.toCharArray();
		if(chars.length==1)
		{
			chars[0] = (char)(20^chars[0]);
		}
		return chars;
	}
	
	
	public final void applyTo(TextView view)
	{
		// Passing the style again lets the platform fake bold or italic when the typeface itself
		// lacks them.
		view.setTypeface(typeface,(isBold()?1:0)+(isItalic()?2:0));
		// The size is applied as density-independent pixels, not as points.
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP ,size);
		final int paintFlags = view.getPaintFlags();
		int newFlags = paintFlags;
		if(isStrikeThrough())
		{
			newFlags|=Paint.STRIKE_THRU_TEXT_FLAG;
		}
		else
		{
			newFlags&=~Paint.STRIKE_THRU_TEXT_FLAG;
		}
		if(isUnderline())
		{
			newFlags|=Paint.UNDERLINE_TEXT_FLAG;
		}
		else
		{
			newFlags&=~Paint.UNDERLINE_TEXT_FLAG;
		}
		if(paintFlags!=newFlags)
		{
			view.setPaintFlags(newFlags);
		}
	}
	
	@Override
	public final boolean isPartial()
	{
		return false;
	}
	@Override
	public final String getFamily()
	{
		return name;
	}

	@Override
	public final int getSize()
	{
		return size;
	}

	@Override
	public final boolean isBold()
	{
		return (style&1)==1;
	}

	@Override
	public final boolean isItalic()
	{
		return (style&2)==2;
	}

	@Override
	public final boolean isUnderline()
	{
		return (style&4)==4;
	}

	@Override
	public final boolean isStrikeThrough()
	{
		return (style&8)==8;
	}

	@Override
	public final int getStyleFlags()
	{
		return style;
	}
}
