package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public final class FontCache
{
	public final static HashMap<String, WeakReference<ResolvedFont>> cache = new HashMap<String, WeakReference<ResolvedFont>>(10);

	public final static float toPixels(int points,ChampStyleSheet champ)
	{
		points = Math.round(points * (4.0f / 3.0f));
		if(champ!=null && champ.getDisplayUnitWL()==1 || champ==null && !WDProjet.getInstance().isUniteAffichageLogique())
		{
			points*=2;
		}
		return points;
	}

	public final static int toUnits(float pixels,ChampStyleSheet champ)
	{
		pixels = Math.round(pixels * 0.75f);
		if(champ!=null && champ.getDisplayUnitWL()==1 || champ==null && !WDProjet.getInstance().isUniteAffichageLogique())
		{
			pixels/=2;
		}
		return (int)pixels;
	}
	
	
	public final static ResolvedFont obtain(String family,float fontSize,int styleFlags)
	{
		final int roundedSize = Math.round(fontSize);
		final String key = family+'\n'+roundedSize+'\n'+styleFlags;
		ResolvedFont font=null;		
		WeakReference<ResolvedFont> reference;
		if( (reference = cache.get(key))!=null)
		{
			font=reference.get();
		}
		if(font==null)
		{
			font = new ResolvedFont(family,styleFlags,roundedSize);			
			cache.put(key,new WeakReference<ResolvedFont>(font));			
			// periodically purge entries whose font has been collected
			if(cache.size()%5==0)
			{
				WeakReference<ResolvedFont> entry;
				for(Iterator<String> iterator = cache.keySet().iterator();iterator.hasNext();)
				{
					if( (entry =cache.get(iterator.next())).get()==null)
					{
						iterator.remove();
					}					
				}
			}
		}
		return font;
	}
	
	
	
	/**
	 * The font the generated code asks for: family, size in points (negative in the generated code: its magnitude
	 * counts), style flags (1 bold, 2 italic, 4 underline, 8 strike-through). A family of the project's own fonts
	 * (FontResources, the asset fonts) is loaded from the assets.
	 */
	public final static ResolvedFont creerPolice_GEN(String nom, double taille, int style)
	{
		return obtain(nom != null ? nom : "", (float) (Math.abs(taille) * 4.0 / 3.0), style);
	}
}
