/*
 * A paged list whose scrolling is handed to the component's own first visible element, with a page
 * size of one more than the visible row count. executeCommand picks an action by name. The empty
 * name or the first name in commandNames rewinds to the top, and for a query that must run again
 * it goes through the second name, which prepares and reruns the query. A name that matches no
 * branch is reported with a message built from the third name. After a rewind, the finally block
 * selects the first item. onLayoutChanged trims the selection when a layout pass leaves fewer
 * items.
 */
package fr.pcsoft.wdjava.ui.listing.paging.base;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.requete.HFQuery;
import fr.pcsoft.wdjava.support.HFFacade;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.ChampListe;
import fr.pcsoft.wdjava.ui.champs.ChampSelectable;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;

public abstract class PagedListNavigator extends PagedListBase
  {
    public PagedListNavigator(ChampSelectable component)
    {
      super(component);
    }

    /**
     * Three command names, built once when the class loads. executeCommand compares them ignoring
     * case.
     */
    private static final String[] commandNames;
    static
    {
      commandNames = new String[] { 
          decodeString(toCharBuffer("")), 
          decodeString(toCharBuffer("")), 
          decodeString(toCharBuffer(""))};
    }

    /**
     * Each character is XORed in place with a key picked by its position modulo 5, and the result
     * is interned.
     */
    private static String decodeString(char[] chars)
    {
      int key = 0x6b;
      for (int i = 0, imax = chars.length; imax > i; i++)
      {
        int c = (int)chars[i];
        switch(i % 5)
        {
          case 0 : key = 0x75; break;
          case 1 : key = 0x7a; break;
          case 2 : key = 0x20; break;
          case 3 : key = 0x7a; break;
          default : key = 0x6b; break;
        }
        c = c^key;
        chars[i] = (char)c;
      }
      return new String(chars).intern();
    }

    private static char[] toCharBuffer(String str)
    {
      char[] chars = str.toCharArray();
      if (chars.length == 1)
      {
        chars[0] = (char)(((int)chars[0])^0x6b);
      }
      return chars;
    }

    // ==================================================================================================================
    @Override
    public void setFirstVisible(int index, boolean canSelect)
    {
      // The canSelect flag is ignored, and only the component's first visible element changes.
      component.setFirstVisibleElement(index);
    }

    @Override
    public void executeCommand(String commandName)
    {
      boolean selectFirst = false;

      try
      {
        // The empty name also takes this branch, and it is the name the base class sends after
        // selection, commit and option changes.
        boolean isFirstCommand = commandName.equalsIgnoreCase(commandNames[0]);
        if (isFirstCommand || commandName.equalsIgnoreCase(""))
        {
          if (isFirstCommand)
          {
            ((UiElement) component).appelPCode(14);
          }
          
          try
          {
            // On prépare une nouvelle requête + sélection.
            if (table != null && table.isRequete() && ((HFQuery) table).isReexecutionNeeded())
            {
              executeCommand(commandNames[1]);
              return;
            }
  
            // On revient au début
            scrollToIndex(0);
            selectFirst = true;
          }
          finally
          {
            // The finally block makes the closing call pair with the opening one even when the
            // query branch returns early.
            if (isFirstCommand)
            {
              ((UiElement) component).appelPCode(35);
            }
          }
          return;
        }

        if (commandName.equalsIgnoreCase(commandNames[1]))
        {
          // A table that is not a query falls back to a plain rewind.
          if (!table.isRequete())
          {
            executeCommand("");
            return;
          }
          // On prépare une nouvelle requête + sélection.
          prepareQuery();
          if (!((HFQuery) table).execute("", 0, null, true))
          {
            // If the run fails, the error is reported and there is no rewind or selection.
            WDErreurManager.reportError(HFFacade.getContextInfo(1089).getString(), new String[] {});
          }
          else
          {
            // An empty second query argument switches browsing to the table's first key field.
            if (queryArgs[1].equals(""))
            {
              field = table.getFirstKeyField();
            }
            // On recule au début de la recherche
            scrollToIndex(0);
            selectFirst = true;
          }
          return;
        }

        if (commandName.equalsIgnoreCase(""))
        {
          scrollToIndex(getFirstVisibleIndex());
          return;
        }
        else if (commandName.equalsIgnoreCase(""))
        {
          onLayoutChanged();
          scrollPage(true);
          return;
        }
        WDErreurManager.reportError(Messages.getMessage(commandNames[2], commandName));
      }
      finally
      {
        // Runs only after a rewind that left items. Item 0 is selected, and the extra call is made
        // only when it ended up selected and the mode is not 99.
        if (selectFirst && getItemCount() > 0)
        {
          SelectionModel selectionModel = component.getSelectionModel();
          selectionModel.select(0, 0);
          if (selectionModel.getSelectionMode() != 99 && selectionModel.isSelected(0))
          {
            ((ChampListe)component).appelPCode(33);
          }
        }
      }
    }

    // ==================================================================================================================

    @Override
    public final void onLayoutChanged()
    {
      int count = getItemCount();
      super.onLayoutChanged();
      int countFinal = getItemCount();
      // Example: 10 items drop to 6. With multiple selection, or a selected index below 6, indexes
      // 6 to 9 are unselected. A single selection at 8 moves to 5. A drop to 0 clears the
      // selection.
      if (count > countFinal && countFinal >= 0 )
      {
        SelectionModel selectionModel = component.getSelectionModel();

        if (countFinal == 0)
        {
          selectionModel.clear();
        }
        else if (selectionModel.isMultiple() || selectionModel.getSelectedIndex() < countFinal)
        {
          selectionModel.unselectRange(countFinal, count - 1);
        }
        else
        {
          selectionModel.select(countFinal - 1, countFinal - 1);
        }
      }
    }

    @Override
    public final void resetPosition()
    {
      // Rien à faire
    }

    @Override
    public final int getFirstVisibleIndex()
    {
      return component.getFirstVisibleElement();
    }

    @Override
    final protected boolean isEndReached()
    {
      // Example: 1 item per row, page size 6, 15 items, first visible 9. Then 9 + 6 - 1 = 14,
      // which is at least 14, so the end is reached.
      return ((getFirstVisibleIndex() + countVisibleElements(false)) - 1) >= getItemCount() - 1;
    }

    @Override
    final public int getPageSize()
    {
      // One more than the component's maximum visible row count. countVisibleElements and
      // isEndReached both build on this value.
      return component.getMaxVisibleRowCount() + 1;
    }

  }
