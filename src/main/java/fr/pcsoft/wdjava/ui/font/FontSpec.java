/*
 * Common read view of a font, complete or partial; isPartial tells which kind it is.
 */
package fr.pcsoft.wdjava.ui.font;

public interface FontSpec
{
	public boolean isPartial();
	public String getFamily();
	public int getSize();
	public boolean isBold();
	public boolean isItalic();
	public boolean isUnderline();
	public boolean isStrikeThrough();
	public int getStyleFlags();
}
