/*
 * Mutable set of font, angle, color, stroke and shader passed to each Graphics draw call. It keeps
 * one saved slot each for color, stroke and shader, selected by masks 1, 2 and 4 in save and
 * restore.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.font.FontSpec;

public final class PaintState
{
	public FontSpec					font=null;
	double									angle=0;
	public int							color=0;
	public Stroke				stroke=null;
	public Shader shader=null;
	/**
	 * -9999 marks that the color was not saved.
	 */
	private int										savedColor=-9999;
	private Stroke								savedStroke=null;
	private Shader								savedShader=null;

	public final void clear()
	{
		// Resets the font, the stroke, the shader and both saved objects; color, angle and
		// savedColor keep their values.
		this.font=null;
		if (this.stroke!=null)
		{
			this.stroke.resetEffect();
			this.stroke=null;
		}
		if (this.shader!=null)
		{
			this.shader=null;
		}

		if (savedStroke!=null)
		{
			this.savedStroke.resetEffect();
			this.savedStroke=null;
		}
		if (savedShader!=null)
		{
			this.savedShader=null;
		}
	}

	public final void setStroke(double width, CapStyle capStyle, DashStyle dashStyle, JoinStyle joinStyle, Graphics graphics)
	{
		// A zero or negative width becomes 1.
		if (width<=0)
			width=1;
		// With DashStyle NONE and no current stroke, nothing is made. Otherwise, a new stroke is
		// made unless the current one already has the same width, cap, dash and join.
		if (dashStyle!=DashStyle.NONE||this.stroke!=null)
		{
			if (this.stroke==null||this.stroke.getWidth()!=width||this.stroke.getCap()!=capStyle||this.stroke.getDashStyle()!=dashStyle
					||this.stroke.getJoinStyle()!=joinStyle)
				this.stroke=graphics.createStroke(width,dashStyle,capStyle,joinStyle);
		}
	}

	public final void save(int maskToSave)
	{
		// A bit missing from the mask clears its saved slot, so a later restore with that bit
		// writes the cleared value back.
		if ((maskToSave&0x1)==1)
			this.savedColor=this.color;
		else
			this.savedColor=-9999;
		if ((maskToSave&0x2)==2)
			this.savedStroke=this.stroke;
		else
			this.savedStroke=null;
		if ((maskToSave&0x4)==4)
			this.savedShader=this.shader;
		else
			this.savedShader=null;
		
	}

	public final void setIndexedShader(int index, Graphics graphics)
	{
		// The current shader is kept only if it is an IndexedShader, fully opaque and has the same
		// index; anything else is replaced.
		if (shader==null||!(shader instanceof IndexedShader)||shader.getAlpha()!=255||index!=((IndexedShader)shader).getIndex())
		{
			shader=graphics.getShader(index);
		}
		
	}

	public final void restore(int maskToRestore)
	{
		if ((maskToRestore&0x1)==1)
			this.color=this.savedColor;
		if ((maskToRestore&0x2)==2)
			this.stroke=this.savedStroke;
		if ((maskToRestore&0x4)==4)
			this.shader=this.savedShader;
	}

}
