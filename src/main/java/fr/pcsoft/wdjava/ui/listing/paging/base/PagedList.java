/*
 * Base for list views that show a page of records read through a data source cursor, keeping the
 * component's built items, the first visible index and recordCount consistent. The usual pattern
 * is to move the cursor with read, advance, find or restorePosition and then call adjustScroll,
 * which builds items from the cursor position until the page is full or the source runs out.
 * moveSelection, scrollPage, ensureVisible and findIndexByString reposition and rebuild this way.
 * getItem serves in-window items from the component and binds others to a new item. Many paths
 * force the component's programmatic-selection flag and restore it in finally; subclasses supply
 * moveToIndex, selectPrevious and countFromFirstVisible.
 */
package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.types.CoreEnum;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.ui.champs.BindingItem;
import fr.pcsoft.wdjava.ui.champs.ChampListe;
import fr.pcsoft.wdjava.ui.champs.ChampSelectable;
import fr.pcsoft.wdjava.ui.champs.ItemRenderer;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

public abstract class PagedList extends PagedListNavigator
{
////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////// Traitement de chaîne
////////////////////////////////////////////////////////////////////////	
	private static char[] toCharBuffer(String s)
	{
		char[] a = s.toCharArray();
		if(a.length == 0b1) a[0] ^= 0b1101100;
		return a;
	}

	private static String decodeString(char[] chars)
	{
		int l = chars.length;
		for(int i = 0; l>i; i++)
			chars[i] ^= (i % 5 == 3 ? 'u' : i % 5 == 4 ? 'l' : i % 5 == 2 ? 'x' : i % 5 == 1 ? 0b110 : 'T');
		return new String(chars).intern();
	}

    private final static String[]  messageKeys = {
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
        decodeString(toCharBuffer("")),
    };

	/**
	 * Holds the last constructFromLast flag passed to countVisibleElements; moveSelection uses it
	 * to size how many items to drop when moving backward.
	 */
	boolean inverted=false;
	protected boolean canRefresh=true;
	/**
	 * Set when a forward move hits the end of the data. It shortens the build in adjustScroll by
	 * one row and the removal count in a later backward move, and is cleared after other moves.
	 */
	private boolean selectionPending=false;
	
	public abstract boolean moveToIndex(int pIndex);

	public abstract void selectPrevious();

	public PagedList(ChampSelectable composant)
	{
		super(composant);
	}
	
////////////////////////////////////////////////////////////////////////
//////////////////////////////////// Contrôle de récupération des index 
////////////////////////////////////////////////////////////////////////
	protected abstract int countFromFirstVisible();
		
	
	/**
	 * Raises an error when capacity is 0 or there is no data source. An index inside [first,
	 * first+itemCount) returns the built item at index-first; another in-range index reads from
	 * the start, advances index records and binds a new item to that record. Example: first=20, 10
	 * items: index 25 gives item 5, index 40 reads and advances 40. A null result raises an error.
	 */
	@Override
	public final Object getItem(int index)
	{
		int nbTotal = getCapacity();
		try
		{
			if(nbTotal == 0 || !hasDataSource())
                WDErreurManager.raiseError(Messages.getMessage(messageKeys[2]) + "" + Messages
                                .getMessage(messageKeys[0], this.component.getName(), String.valueOf(index + 1)));
		}
		catch(WDException e)
		{
			throw e;
		}

		ItemRenderer renderer = null;
		
		if(index >= 0 && index < nbTotal)
		{
			int firstIndex=getFirstVisibleIndex();
			if(index<firstIndex || index>=firstIndex+component.getItemCount())
			{
				try
				{
					this.dataSource.read(this.occurrence, this.ascending, true, 16384L);
					if(index > 0) this.dataSource.advance(this.occurrence, this.ascending, true,index,0L);
				}
				catch(WDException e)
				{
					throw e;
				}
				
				if(!this.dataSource.isOut())
				{
					renderer = this.component.createBindingItem();
					renderer.setIndex(index, false);
					((BindingItem)renderer).setRecord(getCurrentPosition());
				}
			}
			else
			{
				renderer=this.component.getItemAt(index-firstIndex);
			}
			
		}
		
		if(renderer==null)
		{
			WDErreurManager.raiseError(Messages.getMessage(messageKeys[1], String.valueOf((index + 1)), this.component.getName()));
		}

        return renderer;
    }

	@Override
	public final void clearState()
	{
	}
	
////////////////////////////////////////////////////////////////////////
/////////////////////////////////// Méthode de gestion de la collection 
////////////////////////////////////////////////////////////////////////
	@Override
    public final void moveSelection(int selectedIndex, int previousIndex)
    {
    	boolean useDataSource = false;
    	try
		{
			useDataSource = hasDataSource();
		}
		catch(WDException e1)
		{
			throw e1;
		}
    	
		if(useDataSource)
		{
			boolean parProgrammation = component.isSelectionParProgrammation();
			component.setSelectionParProgrammation(true);
			// Identical indexes change nothing; the flag is restored here because this return
			// happens before the try whose finally would restore it.
			if(previousIndex == selectedIndex) 
			{
				component.setSelectionParProgrammation(parProgrammation);
				return;
			}
			
			try{
			if(selectedIndex!=0)
			{
				boolean isEndReached=false;
				try
				{
					isEndReached = isEndReached();
				}
				catch(WDException e1)
				{
					throw e1;
				}
				// At the end of the data, every item is dropped and the source is read from the
				// opposite end, then rebuilt in reverse with adjustScroll(false,false).
				if(isEndReached)
				{
					selectionPending=true;
					removeUnboundItems(this.component.getItemCount(), false);
					this.dataSource.read(this.occurrence,ascending ? false : true, true,24576L);
					adjustScroll(false,false);
				}
				else
				{
			
					if(previousIndex<selectedIndex)
					{
						try
						{
							// The row delta is turned into an item count. Moving 2 rows with 3
							// items per row gives cnt=6; if removeUnboundItems reports 6 skipped,
							// cnt becomes 1 and the cursor advances one record past the last built
							// item.
							int cnt = selectedIndex-previousIndex;
							int nbRow = this.component.getMaxItemCountPerRow();
							cnt*=nbRow;
							if(this.component.getItemCount() > 0)
							{
								int lastValue = getLastItemValue();
								if(lastValue >= 0 && this.dataSource.restorePosition(lastValue, 2))
								{
									int skipped = removeUnboundItems(cnt, true);
									cnt -= skipped - 1;
		
									this.dataSource.advance(this.occurrence, ascending, true, cnt,0L);
								}
								else
								{
									// If the last item's record cannot be restored, the window is
									// rebuilt from the first record advanced to the first visible
									// index, or reset when the source is empty.
									this.removeUnboundItems(this.component.getItemCount(), true);
									this.dataSource.read(this.occurrence, ascending, true,16384L);
									if(this.dataSource.isOut())
									{
										this.resetOffset();
									}
									else
									{
										if(getFirstVisibleIndex()>0) this.dataSource.advance(this.occurrence, ascending, true,getFirstVisibleIndex(),0L);
									}
								}
							}
							adjustScroll(true,true);
						}
						catch(WDException e)
						{
							throw e;
						}
						
					}
					else if(previousIndex > selectedIndex)
					{
						try
						{
							int cnt = previousIndex-selectedIndex;
							int nbRow = this.component.getMaxItemCountPerRow();
							cnt *= nbRow;
							int toRemove = cnt;
							
							// When built from the end, removal is capped at one page of items and
							// reduced by the empty slots of the last row. Example: pageSize 4, 3
							// per row, cnt 15, last row holding 2 gives min(15,12)-1 = 11.
							if(inverted)
							{
								toRemove = Math.min(cnt, getPageSize()*this.component.getMaxItemCountPerRow());
								toRemove -= (this.component.getMaxItemCountPerRow() - getLastRowItemCount());
							}
							
							if(this.component.getItemCount()>0)
							{
								int firstValue = getFirstItemValue();
								// If the first item's record cannot be restored, the window is
								// rebuilt from the start instead of shifted.
								if(firstValue < 0 || !this.dataSource.restorePosition(firstValue, 2))//Hors borne
								{
									this.removeUnboundItems(this.component.getItemCount(), true);
									this.dataSource.read(this.occurrence, ascending, true,16384L);
									if(getFirstVisibleIndex()>0) this.dataSource.advance(this.occurrence, ascending, true,getFirstVisibleIndex(),0L);
									adjustScroll(true,true);
								}
								else
								{
									if(selectionPending)
									{
										if(inverted) toRemove-=getLastRowItemCount();
										else toRemove-=this.component.getMaxItemCountPerRow();
									}
									removeUnboundItems(toRemove, false);
									// From the first item's record, the cursor steps back cnt
									// records against the sort order, and the rebuild then uses
									// the ascending direction.
									this.dataSource.advance(this.occurrence, ascending ? false : true, true,cnt,0L);
									
									adjustScroll(false,true);		
								}
							}
							else
							{
								adjustScroll(false,true);
							}
						}
						catch(WDException e)
						{
							throw e;
						}				
					}
					selectionPending=false;
				}
			}
			else
			{
				// Selecting index 0 rebuilds the whole window from the first record.
				removeUnboundItems(this.component.getItemCount(), true);
				this.dataSource.read(this.occurrence, ascending,true,24576L);
				adjustScroll(true,true);
				selectionPending=false;
			}
			}finally{component.setSelectionParProgrammation(parProgrammation);}
		}						
    }
	@Override
	protected final void adjustScroll(boolean constructFromLast,boolean keepCurrent)
	{
		boolean useDataSource = false;
		try
		{
			useDataSource = hasDataSource();
		}
		catch(WDException e)
		{
			throw e;
		}	
		
		if(useDataSource)
		{
		    
			try
			{
				// When the cursor is off the data, the window is rebuilt by repositioning and
				// calling this method again, then the method returns early.
				if(this.dataSource.isOut())
				{
					boolean parProgrammation = this.component.isSelectionParProgrammation();
					this.component.setSelectionParProgrammation(true);
					try
					{
						if(this.component.getItemCount()==0 && constructFromLast)
						{
							// With nothing built and building from the end, the cursor goes to the
							// opposite end and steps back countFromFirstVisible records. Running
							// off the data resets the list instead of recursing.
							int countBefore = this.countFromFirstVisible();
                            try {
                                this.dataSource.read(this.occurrence, !this.ascending, true, 16384L);
                            } catch (WDException e) {
                                throw e;
                            }
							if(this.dataSource.isOut())
							{
								resetOffset();
								return;
							}
							
							if(countBefore>0)
							{
				                try {
                                    this.dataSource.advance(this.occurrence, !this.ascending, true, countBefore, 0L);
                                } catch (WDException e) {
                                    throw e;
                                }
				                if(this.dataSource.isOut())
								{
									resetOffset();
									return;
								} 
				                
							}
							adjustScroll(true,true);
						}
						else
						{
							// Otherwise, when not building from the end, the cursor is placed on
							// the record before the first visible index and the window is built in
							// reverse.
							if(constructFromLast) return;
							int lastPos = getFirstVisibleIndex()-1;
							this.dataSource.read(this.occurrence,ascending,true,16384L);
							if(!this.dataSource.isOut())
							{
								if(lastPos>0) this.dataSource.advance(this.occurrence, ascending, true,lastPos,0L);
								adjustScroll(false,false);
							}
							else
							{
								this.resetOffset();
							}	
						}
					}
	                finally
	                {
	                    this.component.setSelectionParProgrammation(parProgrammation);
	                }
					return;
				}
			}
			catch(WDException e)
			{
				throw e;
			}                   
			
			// keepCurrent reads in the sort order. Otherwise it reads backward and inserts each
			// item at 0, so the displayed order stays ascending.
			boolean forward = ascending;
			if(!keepCurrent)
			{
				try
				{
					forward = !ascending;
				}
				catch(WDException e)
				{
					throw e;
				}
			}
			int nbToBuild = countVisibleElements(isEndReached());
			int nbMax = getPageSize();
			
			int rowCount = 0;
			int i=0;
			
			try
			{
				//Si changement du nb d'item affiché
				if(selectionPending && isEndReached())
				{
					// After an end-of-data selection move, one row fewer is built.
					nbToBuild -= component.getMaxItemCountPerRow()*(0b1);
				}
				while(true)
				{
					rowCount= this.component.getRowCount(1);
					// The loop stops when the component exceeds a page of rows, when nbToBuild
					// items were added, or when the cursor leaves the data. The first pass uses
					// the current record without advancing.
					if(nbMax < rowCount || i>=nbToBuild) return;
					if(i>0) this.dataSource.advance(this.occurrence,forward,true,1,0L);
					if(this.dataSource.isOut()) return;
					
					final int val = getCurrentPosition();
					i++;
					// The insert slot is the end of the list when building from the end, position
					// i-1 when keeping the current order, and 0 when reading backward.
					this.addItemWithValue((keepCurrent ? (constructFromLast ? this.component.getItemCount() : i-1) : 0), val);
				}
			}
			catch(WDException e)
			{
				throw e;
			}
		}
	}
	
	@Override
	public final boolean accepts(WDObjet filterOnThis)
	{
		// Returns false without a search key or data source. Otherwise it searches, syncs the
		// display key and, on a hit, scrolls there with filtering when the search key differs from
		// the display key. The saved cursor is restored in every non-throwing path.
		if(searchOccurrence == null || (!hasDataSource())) return false;
		
		boolean find=false;
		int prevOcc = dataSource.savePosition(this.searchOccurrence);
        boolean found;
        try {
            this.dataSource.find(this.searchOccurrence, filterOnThis, this.ascending, true, 0L);
            this.dataSource.sync(this.occurrence);
            found = this.dataSource.isFound();
        }
        catch (WDException e) {
            throw e;
        }

        if(found)
		{
            boolean isDifferent;
            try {
                isDifferent = this.occurrence != this.searchOccurrence;
            }
            catch (WDException e) {
                throw e;
            }
            scrollPage(isDifferent);
			find=true;
		}
		dataSource.restorePosition(prevOcc,0);
		return find;
	}

	@Override
	public final void resetOffset()
	{
		// Drops every built item and zeroes recordCount.
		removeUnboundItems(this.component.getItemCount(), true);		
		recordCount=0;
	}
	
	@Override
	public final void refresh()
	{
		dataSource.read(this.occurrence, ascending, true, 16384L);
		adjustScroll(true,true);
	}
	/**
	 * The position ratio is treated as a 0..1000 scale and turned into an estimated index.
	 * Example: ratio 250 with recordCount 400 gives 100, then 99 when ascending.
	 */
	@Override
	public final int scrollPage(boolean mustFilter)
	{
		int p = -1;
		
		this.component.invalidateDrawCache();
		
		if (mustFilter)
		{
		    dataSource.applyFilter(this.occurrence, 16384);
		}
		// If the source is not open and neither holds a position nor can read a first record, the
		// list display is updated and -1 returned.
		if(!this.dataSource.isOpen())
		{
			Object[] pos;
			try {
				pos = dataSource.getPosition();
			}
			catch (WDException e1) {
				throw e1;
			}
			if(pos == null && !this.dataSource.read(this.occurrence, this.ascending, true, 16384L)) // La source de données n'est pas positionnée
			{
				((ChampListe)this.component).listeAffiche(1);
				return p;
			}
		}
		try
		{
			p = dataSource.getPositionRatio(this.occurrence, 1041);
		}
		catch (WDException e)
		{
			boolean isOpen;
			try
			{
				isOpen = this.dataSource.isOpen();
			}
			catch (WDException e1)
			{
				throw e1;
			}
			
			// Erreur 70019 : on se place sur le premier enregistrement puis on relit la position
			if (isOpen && e.getCode() == 70019)
			{
				if (!this.dataSource.read(this.occurrence, this.ascending, true, 16384L))
				{
					((ChampListe)this.component).listeAffiche(1);
					return p;
				}
				
				p = dataSource.getPositionRatio(this.occurrence, 1041);
			} 
			else
			{
				throw e;
			}
		}
		
		// For descending order the ratio is mirrored so it counts from the displayed start.
		if(!this.ascending) p = 1000-p;
		if (p >= 0)
		{
			p *= this.recordCount;
			p /= 1000;
			 
			if(this.ascending) {
				p--;
			} else{
				p++;
			}

			boolean readFirst=false;
			// Below 1000, the estimate is replaced by an exact count: the cursor steps back one
			// record at a time until it leaves the data, then returns to the saved record.
			if((p)<1000)
			{
				readFirst = true;
                int cnt = getCurrentPosition();
                try {
                    dataSource.advance(this.occurrence, !ascending, true, 1, 0L);
                }
                catch (WDException e) {
                    throw e;
                }
				p=0;
				while(true)
				{
					boolean isOut;
					try
					{
						isOut = this.dataSource.isOut();
					}
					catch (WDException e)
					{
						throw e;
					}
					
					if(isOut)
					{
						this.dataSource.restorePosition(cnt, 0);
					}
					else
					{
						try {
                            p++;
                            dataSource.advance(this.occurrence, !ascending, true, 1, 0L);
                        }
						catch (WDException e) {
                            throw e;
                        }
                        
						continue;
					}
					break;
				}
			}
			else
			{
				readFirst=false;
			}
			//Quand on scroll trop loin, on recale à la fin
			int nb = getCapacity();
			
			// If the window would pass the last record, p is rebuilt. For an estimate of 1000 or
			// more, p is recomputed as capacity-1 minus the records after the cursor. If every
			// record fits on screen, the list is rebuilt from the start; otherwise the last item
			// is selected.
			if((this.component.getItemCount()+p)>nb)
			{
				if(p >= 1000)
				{
					int cntBck = getCurrentPosition();
					p = nb-1;
					while(true)
					{
						this.dataSource.advance(this.occurrence, ascending, true, 1, 0L);
						if(this.dataSource.isOut()) break;
						p--;
					}
					this.dataSource.restorePosition(cntBck, 0);
				}
				int nbVisible = countVisibleElements(true);
				if(nb<=nbVisible)
				{
					removeUnboundItems(this.component.getItemCount(), true);
					this.dataSource.read(this.occurrence, ascending, true,16384L);
					if(this.dataSource.isOut())
					{
						resetOffset();
						return p;
					}
					adjustScroll(true,true);
					return p;
				}
				else
				{
					this.selectPrevious();
					ViewUtils.refresh();
					return p;
				}
			}
			
			//Avance de l'index du nb de colonnes par ligne
			if(readFirst)
			{
				// The cursor moves back to the start of its row. Example: p=7 with 3 per row moves
				// back 1 record, so the row starts at index 6.
				int modValue = (p % this.component.getMaxItemCountPerRow());

				if(modValue>0)
				{
					dataSource.advance(this.occurrence, !ascending, true, modValue,0L);
				}
			}
			removeUnboundItems(this.component.getItemCount(), true);
			adjustScroll(true,true);
			// The window is rebuilt from the aligned cursor, then index p is passed to
			// setItemSelected with false.
			setItemSelected(p, false);
		} 
		else
		{
			((ChampListe)this.component).listeAffiche(1);
		}

		return p;
	}

	@Override
	public final boolean setSelectedObjectNotify(WDObjet param, boolean isSelected)
	{
		// A successful selection change clears the search text.
		boolean changed = super.setSelectedObjectNotify(param, isSelected);
		if(changed) this.setSearchText("");
		return changed;
	}
	@Override
	public final int findIndexByString(String concat)
	{
		boolean useDataSource = false;
		try
		{
			useDataSource = hasDataSource();
		}
		catch(WDException e)
		{
			throw e;
		}
		
		if(useDataSource)
		{
			// Returns -1 when there is no data source, no display key or no field value. On a hit,
			// scrollPage's 0-based index is made 1-based (4 becomes 5); a miss gives -1.
			if(this.occurrence==null) return -1;
			
			boolean found = false;
			Object object = null;
			
			try
			{
				object = dataSource.getField(this.occurrence.getName());
			}
			catch(WDException e)
			{
				throw e;
			}
							
			if(object!=null)
			{
				FieldDescriptor reffirstDesignatedOccurence = this.occurrence;
				int prevOcc = dataSource.savePosition(reffirstDesignatedOccurence);
				int res;
                try {
                    dataSource.find(reffirstDesignatedOccurence, new WDChaine(concat), this.ascending, true, 16384L);
                    dataSource.sync(reffirstDesignatedOccurence);

                    found = dataSource.isFound();
                }
                catch (WDException e) {
                    throw e;
                }

				if(found) {
					boolean isDifferent;
                    try
                    {
                        isDifferent = reffirstDesignatedOccurence != this.occurrence;
                    }
                    catch (WDException e) {
                        throw e;
                    }

                    res = this.scrollPage(isDifferent);
                    if(res>=0) res++;
				}
				else
				{
					res = -1;
				}
				// The cursor is restored unless savePosition returned -1.
				if(prevOcc!=-1) dataSource.restorePosition(prevOcc,0);
				return res;
			}
			
		}
		return -1;
	}
	@Override
	public final CoreEnum getViewType()
	{
		return CoreEnum.LIST;
	}

	@Override
	public final boolean isReadOnly()
	{
		return canRefresh;
	}

	@Override
	public void ensureVisible(int position)
	{	
		component.invalidateDrawCache();
		boolean parProgrammation = this.component.isSelectionParProgrammation();
		this.component.setSelectionParProgrammation(true);
		try
		{
			if(this.dataSource!=null && this.occurrence!=null)
			{
				// The window is rebuilt from the start, advanced to the start of the row holding
				// position. Example: position 8, 3 per row gives newFirst 6. If moveToIndex
				// reports no move, the items are built and the component notified here.
				this.initDataSource();
				if(position>=0)
				{
					removeUnboundItems(this.component.getItemCount(), true);
					this.dataSource.read(this.occurrence,ascending,true,16384L);

					int newFirst=position-(position%(this.component.getMaxItemCountPerRow()));
					if(newFirst>0) dataSource.advance(occurrence, ascending, true, newFirst,0L);
					if(!moveToIndex(newFirst))
					{
						adjustScroll(true,true);
						this.component.notifyDataSetChanged();
					}
				}
			}
		}
		catch(WDException e)
		{
			throw e;
		}
		finally
		{
			this.component.setSelectionParProgrammation(parProgrammation);
		}
	}

	@Override
	public final int countVisibleElements(boolean constructFromLast)
	{
		// Stores the flag so a later backward moveSelection knows how the page was built.
		inverted=constructFromLast;
		return super.countVisibleElements(constructFromLast);
	}
}
