/*
 * Feeds a list control from a bound table one page at a time. Each displayed item is tied to a
 * record position through BoundListItem, and selection, removal, clearing and commit are passed on
 * to the table at those positions. Page shape comes from the component's items per row and the
 * subclass's page size. For direct-access tables, computeRecordCount works out a record count and,
 * for queries or large keys, starts one repeating task held in refreshTimer; the static helpers at
 * the end and dispose stop that task through cancelTimer.
 */
package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.core.codepage.RepeatingHandlerTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.BaseSqlDialect;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.records.HfRecordException;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.champs.BoundListItem;
import fr.pcsoft.wdjava.ui.champs.ChampSelectable;
import fr.pcsoft.wdjava.ui.champs.ListItem;
import fr.pcsoft.wdjava.ui.liaison.Liaison;
import fr.pcsoft.wdjava.ui.listing.paging.ListBase;

public abstract class PagedListBase extends ListBase implements Liaison<BaseSqlDialect>
  {
    /**
     * The control being fed. The constructor sets it and dispose clears it, so no other method may
     * run after dispose.
     */
    protected ChampSelectable component = null;
    protected boolean         enabled   = false;

    /**
     * The counting task now running, or null. computeRecordCount cancels the old task before it
     * makes a new one, so at most one is held here.
     */
    private RepeatingHandlerTask refreshTimer = null;

    public PagedListBase(ChampSelectable component)
    {
      this.component = component;
    }

    /**
     * The task is stopped only while it is flagged as running, and the flag is cleared before
     * stop. The reference is dropped in every case so that a later count can start a fresh task.
     */
    private void cancelTimer()
    {
      RepeatingHandlerTask timer = refreshTimer;
      if (timer != null)
      {
        if (refreshTimer.running)
        {
          refreshTimer.running = false;
          refreshTimer.stop();
        }
        refreshTimer = null;
      }
    }

    @Override
    public void dispose()
    {
      super.dispose();
      cancelTimer();
      component = null;
    }

    @Override
    final public void setEnabled(boolean enabled)
    {
      this.enabled = enabled;
    }

    protected abstract void adjustScroll(boolean next,boolean canScroll);

    // ==================================================================================================================

    /**
     * @param next
     *          si <code>true</code>, on recherche le nombre d'éléments visible dans la suite de la liste a partit de
     *          l'élement en cours.<br>
     *          si <code>false</code>, on recherche le nombre d'<b>AU MOINS</b> éléments visible avant l'élement en cours.
     */
    public int countVisibleElements(boolean next)
    {
      // Example: 3 items per row, page size 5, 14 items. With next, the count is 3*4 + 2 (the last
      // row holds 14%3) = 14. Without next, it is 3*5 = 15, which the clamp lowers to 14.
      int maxItemCount = component.getMaxItemCountPerRow();
      int nb = 0;
      if (next)
      {
        nb = maxItemCount * (getPageSize() - 1) + getLastRowItemCount();
      }
      else
      {
        nb = maxItemCount * getPageSize();
      }
      // Never more than the list holds, so callers can add the result to an index without going
      // past the end.
      return Math.min(nb, getItemCount());
    }

    @Override
    final public boolean canSelect(int index, int moveCount)
    {
      // An index whose item is not bound gives -1, and the method then returns false without
      // touching the table.
      int pos = getItemValue(index);
      if (pos >= 0)
      {
        selectItem(pos, false);
        if (moveCount != 0)
        {
          // Moves the table by the absolute move count along the field, forward for a positive
          // count and backward for a negative one.
          table.advance(field, (moveCount > 0), true, Math.abs(moveCount), 0);
        }
        if (table.isFound())
        {
          // The current record is read with the list's field as key, and the caller's key field is
          // put back afterwards so the table's key state is unchanged.
          FieldDescriptor f = table.getCurrentKeyField();
          table.setCurrentKeyField(field);
          table.readCurrent(0, 0);
          table.setCurrentKeyField(f);
          // Each successful selection lowers pendingState by one.
          pendingState--;
          return true;
        }
      }
      return false;
    }

    final public int removeUnboundItems(int count, boolean first)
    {
      int removedCount = 0;
      // Removals are marked as done by program for the whole loop. The finally block restores the
      // earlier flag even if releasing a record throws.
      boolean sp = component.isSelectionParProgrammation();
      component.setSelectionParProgrammation(true);
      try
      {
        // The loop stops when the requested count is reached or the list is empty, so the returned
        // count can be lower than asked.
        while (removedCount < count && component.getItemCount() > 0)
        {
          int index = first ? 0 : component.getItemCount() - 1;
          int pos = getItemValue(index);
          // Items with no record position, or a list with no table, are only removed from the
          // control.
          if (pos >= 0 && table != null)
          {
            // L'élément est lié à un enregistrement : on le libère.
            table.releaseRecord(pos, table.isDirectAccess(), false);
            if (field.recordBuffer != null)
            {
              field.recordBuffer.release(pos);
            }
          }
          component.removeBindingItemAt(index);
          removedCount++;
        }
      }
      finally
      {
        component.setSelectionParProgrammation(sp);
      }
      return removedCount;
    }

    @Override
    final public boolean selectIndex(String index)
    {
      boolean b = super.selectIndex(index);
      if (b)
      {
        // In the navigator, the empty command rewinds to the top and selects the first item.
        if (component.isExecPCodeInit())
        {
          executeCommand("");
        }
      }
      return b;
    }

    @Override
    public boolean selectText(String texte)
    {
      boolean b = super.selectText(texte);
      if (b)
      {
        if (component.isExecPCodeInit())
        {
          executeCommand("");
        }
      }
      return b;
    }

    // =======================================================================
    // Gestion du binding/data

    public abstract void resetPosition();

    public abstract int getFirstVisibleIndex();

    public abstract int scrollPage(boolean next);

    protected abstract boolean isEndReached();

    public abstract int getPageSize();

    protected final int computeTotalHeight()
    {
      // Example: 14 items, 3 per row, give ceil(4.67) = 5 rows, multiplied by the element height.
      int ligneCount = (int) Math.ceil((double) getItemCount() / component.getMaxItemCountPerRow());
      return ligneCount * component.getElementHeight();
    }

    protected final int getLastRowItemCount()
    {
      int nbPerLigne = component.getMaxItemCountPerRow();
      int nb = getItemCount() % nbPerLigne;
      // Example: 14 items at 3 per row leave 2. A count of 12 gives 0, which becomes a full row of
      // 3. An empty list also reports a full row.
      return nb != 0 ? nb : nbPerLigne;
    }

    @Override
    final public void clearItem(int index)
    {
      // The table is only moved back when the source position follows the selection and the item
      // is bound to a record.
      if (component.isChangeSourcePositionOnSelection())
      {
        int pos = getItemValue(index);
        if (pos >= 0)
        {
          if (table != null)
          {
            table.restorePosition(pos, 2);
          }
        }
      }
    }

    
    final protected int getLastItemValue()
    {
      return getItemValue(component.getItemCount() - 1);
    }
    
    protected final int getFirstItemValue()
    {
      return getItemValue(0);
    }
    
    protected final int getItemValue(int index)
    {
      ListItem item = component.getItemAt(index);
      // -1 marks an item with no record, and every caller tests for it before using the position.
      return (item instanceof  BoundListItem)?  ((BoundListItem)item).getRecordPosition() : -1;
    }
    
    protected final void addItemWithValue(int pos,int value)
    {
      // A null item means nothing was added. Otherwise the item is cast to BoundListItem and given
      // its record position.
      ListItem item = component.addBindingItem(pos);
      if (item != null)
      {
        ((BoundListItem)item).setRecordPosition(value);
      }
    }

    @Override
    final public boolean isItemEditable(int index)
    {
      int first = getFirstVisibleIndex();
      // Only items inside the visible window are editable. When the end is reached, the window
      // uses the next-count, which allows for a short last row. Otherwise it uses the full page
      // count.
      return (index >= first && index < first + countVisibleElements(isEndReached()));
    }

    @Override
    final public boolean isItemSelected(int index)
    {
      // Goes through canSelect with no move, so asking this also positions the table on that
      // record and lowers pendingState.
      return canSelect(index,0);
    }

    @Override
    final public void refreshBindings()
    {
      super.refreshBindings();
      if (table != null)
      {
        component.initLiaisonsBinding();
      }
    }

    @Override
    final public boolean commitValues(String rubrique)
    {
      boolean b = super.commitValues(rubrique);
      if (b)
      {
        // Stored values are only copied when the component runs its init code and a current value
        // exists.
        if (!component.isExecPCodeInit())
        {
          return b;
        }
        if (currentValue == null)
        {
          return b;
        }
        for (int i = 0; i < component.getItemCount(); i++)
        {
          int pos = getItemValue(i);
          if (pos != -1)
          {
            // Each bound item's record is made current before its stored value is set from
            // currentValue. Unbound items are skipped.
            table.restorePosition(pos, 2);
            component.setItemStoredValue(i, currentValue.getValeur());
          }
        }
      }
      return b;
    }

    @Override
    public void onLayoutChanged()
    {
      super.onLayoutChanged();
    }

    @Override
    public boolean applyOption(String option)
    {
      boolean b = super.applyOption(option);
      if (b)
      {
        // Bindings are rebuilt after a successful option change, and then the list is rewound if
        // init code runs.
        component.initLiaisonsBinding();
        if (component.isExecPCodeInit())
        {
          executeCommand("");
        }
      }
      return b;
    }

    @Override
    protected final long computeRecordCount()
    {
      if (table == null)
      {
        return 0L;
      }
      if (!table.isDirectAccess())
      {
        // Tables without direct access use the parent count and start no task.
        return super.computeRecordCount();
      }
      cancelTimer();
      // Any earlier task is cancelled and pendingState reset before a fresh count.
      pendingState = 0;
      try
      {
        if (table.isRequete())
        {
          if (table.getHFContext().isQueryExecuted(table.getHandle()))
          {
            long count = table.getHFContext().getQueryRecordCount(table.getHandle());
            if (count > 0L)
            {
              // A positive query count is replaced by an exact countRecords result, which is also
              // kept in pendingState.
              count = table.countRecords(1, "", null, true);
              pendingState = (int) count;
            }
            else
            {
              // A zero or negative count leaves counting to a CountTask, and the absolute value is
              // returned for now.
              refreshTimer = new CountTask(this);
              refreshTimer.start(300);
            }
            return Math.abs(count);
          }
          // A query that has not run yet is loaded by a LoadTask. The return value is
          // pendingState, which is 0 here.
          refreshTimer = new LoadTask(this);
          refreshTimer.start(0);
          return pendingState;
        }
        if (!table.getHFContext().hasKey(table.getHandle(), field.getName()))
        {
          return table.countRecords(0, "", null, true);
        }
        // Counting along the key is capped at 1000. Example: 250 gives 251. 0 triggers a single
        // read, which gives 1 or 0. 1000 starts a ShiftTask and returns 1001 for now.
        long count = table.getHFContext().countKeyRecords(table.getHandle(), field.getName(), 1000L, 2);
        if (count < 1000L)
        {
          if (count == 0L)
          {
            table.read(field, true, true, 16384L);
            return !table.isOut() ? 1L : 0L;
          }
          return Math.max(0L, count + 1L);
        }
        refreshTimer = new ShiftTask(this);
        refreshTimer.start(300);
        return count + 1L;
      }
      catch (HfRecordException e)
      {
        // After an error, 0 is returned. A task started before the failure is not cancelled here.
        WDErreurManager.handleException(e);
      }
      catch (WDJNIException e)
      {
        WDHF_Manager.handleJNIError(e, table.getHFContext());
      }
      return 0L;
    }

      // The counting tasks' steps (CountTask, LoadTask, ShiftTask).

    /** The count is complete: the counting task stops. */
    static void endCount(PagedListBase owner)
    {
      // Goes through cancelTimer, so the running flag is cleared and refreshTimer is set to null.
      owner.cancelTimer();
    }

    /** A counting pass starts on the first record, which it counts. */
    static void startCount(PagedListBase owner)
    {
      owner.count = 1;
    }

    /** The file is empty: nothing to count. */
    static void emptyCount(PagedListBase owner)
    {
      // Zero is stored before the task stops, so the owner's count is already final when
      // refreshTimer is cleared.
      owner.count = 0;
      owner.cancelTimer();
    }

    /** A position kept by a counting pass is a record identifier: SQLite keeps no lock on it. */
    static void releasePosition(int position)
    {
    }
  }
