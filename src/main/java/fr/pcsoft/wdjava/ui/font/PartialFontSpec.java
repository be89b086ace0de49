/*
 * Font description whose flags mark the properties it sets itself: 1 for the family, 32 for the
 * size, 2, 4, 8 and 16 for further ones, and 63 for all of them. resolve fills in an unset family
 * and size by walking the style's parent chain, which ends at the default font. It then turns the
 * result into a cached font. The style flags always come from this spec's own styleFlags.
 */
package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitUtils;
import fr.pcsoft.wdjava.ui.style.Style;

public final class PartialFontSpec
		implements FontSpec
{
	private String familyName;
	private int size;
	private int flags;
	private int styleFlags;
	
	
	public final ResolvedFont resolve(Style style)
	{
		if(flags!=63)
		{
			String family = familyName;
			float fontSize = size;
			int mergedFlags = flags;
			Style parent = style.getParent();
			while(true)
			{
				// A null parent means the chain is exhausted, so the complete default font ends
				// the walk; a parent without this property is skipped.
				FontSpec spec = parent != null ? (FontSpec)parent.getPropertyOrCreate(4, false) : ResolvedFont.getDefault();
				if(spec!=null)
				{
					if(!spec.isPartial())
					{
						// If nothing was set along the way, the complete font is reused as it is.
						// Example: own flags 1 with family X, then a partial parent with flags 32
						// and size 12, then a complete font; mergedFlags becomes 33, which gives X
						// at size 12.
						return mergedFlags==0 ? (ResolvedFont)spec : FontCache.obtain(!BitUtils.hasFlag(mergedFlags,1)?spec.getFamily():family,!BitUtils.hasFlag(mergedFlags,32)?spec.getSize():fontSize,getStyleFlags());
					}
					String parentFamily = ((PartialFontSpec)spec).familyName;
					int parentSize = ((PartialFontSpec)spec).size;
					int parentFlags = ((PartialFontSpec)spec).flags;
					if(!BitUtils.hasFlag(mergedFlags,1) && BitUtils.hasFlag(parentFlags,1))
					{
						family = parentFamily;
						mergedFlags+=1;
					}
					if(!BitUtils.hasFlag(mergedFlags,32) && BitUtils.hasFlag(parentFlags,32))
					{
						fontSize = parentSize;
						mergedFlags+=32;
					}
					if(!BitUtils.hasFlag(mergedFlags,2) && BitUtils.hasFlag(parentFlags,2))
					{
						mergedFlags+=2;
					}
					if(!BitUtils.hasFlag(mergedFlags,4) && BitUtils.hasFlag(parentFlags,4))
					{
						mergedFlags+=4;
					}
					if(!BitUtils.hasFlag(mergedFlags,8) && BitUtils.hasFlag(parentFlags,8))
					{
						mergedFlags+=8;
					}
					if(!BitUtils.hasFlag(mergedFlags,16) && BitUtils.hasFlag(parentFlags,16))
					{
						mergedFlags+=16;
					}
					if(mergedFlags==63)
					{
						return FontCache.obtain(family,fontSize,getStyleFlags());
					}
					parent = parent.getParent();
				}
				else
				{
					parent = parent.getParent();
				}
			}
		}
		
		return FontCache.obtain(familyName,size,getStyleFlags());
	}
	
	@Override
	public final boolean isPartial()
	{
		return true;
	}

	@Override
	public final String getFamily()
	{
		return familyName;
	}

	@Override
	public final int getSize()
	{
		return size;
	}

	@Override
	public final boolean isBold()
	{
		return BitUtils.isBitSet(styleFlags,0);
	}

	@Override
	public final boolean isItalic()
	{
		return BitUtils.isBitSet(styleFlags,1);
	}

	@Override
	public final boolean isUnderline()
	{
		return BitUtils.isBitSet(styleFlags,2);
	}

	@Override
	public final boolean isStrikeThrough()
	{
		return BitUtils.isBitSet(styleFlags,3);
	}

	@Override
	public final int getStyleFlags()
	{
		// Rebuilds the value from the four style tests, so any other bits of styleFlags are
		// dropped.
		int result = 0;
		if(isBold())
		{
			result+=1;
		}
		if(isItalic())
		{
			result+=2;
		}
		if(isUnderline())
		{
			result+=4;
		}
		if(isStrikeThrough())
		{
			result+=8;
		}
		return result;
	}
}
