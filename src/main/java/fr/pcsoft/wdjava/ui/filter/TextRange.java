/*
 * Holds an offset starting at zero, plus a limit and start set by the constructor, for a
 * RangeOwner.
 */
package fr.pcsoft.wdjava.ui.filter;

final class TextRange
{
	final RangeOwner owner;
	int offset=0;
	int limit=15;
	int start=0;

	public TextRange(RangeOwner mf, int limite,int start)
	{
		owner=mf;
		this.limit=limite;
		this.start=start;
	}
}
