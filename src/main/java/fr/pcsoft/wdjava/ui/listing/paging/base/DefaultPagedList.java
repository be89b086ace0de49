/*
 * Keeps a selectable component's visible window of items in step with a data source cursor,
 * building on PagedList. Selection requests go through setItemSelected. Selecting redraws at once
 * unless the calling context holds an entry with code 1138. Deselecting clears canRefresh and
 * posts a RefreshTask to the main thread. refreshView grows or trims the built items to match
 * countVisibleElements, and the cursor is saved and restored around that work. setSelected,
 * moveToIndex, ensureVisible and selectPrevious all end in setItemSelected.
 */
package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.core.codepage.UpdateManager;
import fr.pcsoft.wdjava.core.context.ContextEntry;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.ui.champs.ChampSelectable;

public final class DefaultPagedList extends PagedList
{
	public DefaultPagedList(ChampSelectable composant)
	{
		super(composant);
	}
////////////////////////////////////////////////////////////////////////
////////////////////////////////// Gestion normal de la collection 
////////////////////////////////////////////////////////////////////////
	@Override
	public final void setItemSelected(int index, boolean isSelected)
	{
		if(isSelected)
		{
			super.setItemSelected(index, isSelected);
            WDContexte context = WDAppelContexte.getContexte();
            int i = 0;
            boolean pasDessinee = false;
            // Scan the current call context: finding any entry with code 1138 skips the flush and
            // notify below, so the selection is applied without an immediate redraw.
            if (!context.entries.isEmpty())
            {
                int size = context.entries.size();

                while (i < size)
                {
                    if (((ContextEntry) context.entries.get(i)).code == 1138)
                    {
                        pasDessinee = true;
                        break;
                    }
                    i++;
                }
            }
            if (!pasDessinee) {
                UpdateManager.flush();
                this.component.notifyDataSetChanged();
            }
		}
		else
		{
			// canRefresh is cleared before delegating, and the redraw is deferred to a task posted
			// on the main thread handler instead of running inline.
			canRefresh=false;
			super.setItemSelected(index, isSelected);
			MainThread.getHandler().post(new RefreshTask(this));
		}		
	}

	@Override
	public final void ensureVisible(int position)
	{
		super.ensureVisible(position);
		UpdateManager.flush();
		this.component.onValueChanged();
	}

	@Override
	public final void setSelected(int index, boolean isSelected)
	{
		int nbTotal = this.getCapacity();
		if(index >= 0 && index < nbTotal) 
		{
			int firstVisible=getFirstVisibleIndex();
			// A select request acts only when index is not the first visible index. A deselect
			// request acts only when index lies outside the built window [first, first+itemCount).
			// Both cases select. Example: first=10, 5 items: deselect 12 does nothing, deselect 15
			// selects 15.
			if((!isSelected || (index!=firstVisible)) && (isSelected || index<firstVisible || index>=firstVisible+this.component.getItemCount()))
			{
				setItemSelected(index, true);
			}
		}
	}

	@Override
	public final boolean moveToIndex(int index)
	{
		boolean moved = false;
		if(index!=this.component.getFirstVisibleElement())
		{
			this.setItemSelected(index, true);
			moved=true;
		}
		return moved;
	}
	@Override
	public final void refreshView()
	{
		if(!hasDataSource()) return;
		
        this.component.invalidateDrawCache();

		boolean setSelectionParProgrammation=this.component.isSelectionParProgrammation();
		this.component.setSelectionParProgrammation(true);
		
		int nbElemVoulu=0;
		// The cursor is saved so the finally block can put it back; it is restored only when
		// savePosition returned a value above 0.
		int prevOcc = this.dataSource.savePosition(this.searchOccurrence);
		try
		{
			int nbElem = this.component.getItemCount();
			nbElemVoulu = countVisibleElements(isEndReached());
			
			if(nbElem<nbElemVoulu)
			{				
				int val = this.getLastItemValue();
				if(val>=0)
				{
					this.dataSource.restorePosition(val,2);
					this.dataSource.advance(this.occurrence,ascending,true,1,0L);
				}
				this.adjustScroll(true,true);
			}
			else if(nbElem>nbElemVoulu)
			{
				// The itemCount>1 guard keeps at least one built item even if fewer are wanted.
				while(nbElem>nbElemVoulu && this.component.getItemCount()>1)
				{
					this.removeUnboundItems(1, false);
					nbElem = this.component.getItemCount();
				}
			}
		}
		finally
		{
			if(prevOcc>0) this.dataSource.restorePosition(prevOcc,0);//revient sur l'index précédent
			this.component.setSelectionParProgrammation(setSelectionParProgrammation);
		}		
	}
	@Override
	protected final int countFromFirstVisible()
	{
		return recordCount-getFirstVisibleIndex();
	}

	@Override
	public final void selectPrevious()
	{
		this.isEndReached();
		// With a capacity of 0, this selects index 0 rather than -1.
		int position = Math.max(0,this.getCapacity()-1);
		setItemSelected(position, true);	
	}
}
