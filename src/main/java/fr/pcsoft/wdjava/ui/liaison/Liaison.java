/*
 * Declares what a field binding must offer beyond Binding and LiaisonBase: enabling, element
 * acceptance, per-index selection, clearing and editability queries, a view refresh and a
 * read-only flag.
 */
package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.Binding;
import fr.pcsoft.wdjava.ui.base.LiaisonBase;

/**
 * T is the bound source type handed on to Binding.
 */
public abstract interface Liaison<T>
  extends Binding<T>, LiaisonBase
{
  public abstract void setEnabled(boolean enabled);
  
  public abstract boolean accepts(WDObjet element);
  
  public abstract void setSelected(int index, boolean isSelected);
  
  public abstract boolean canSelect(int index, int moveCount);
  
  public abstract void clearItem(int index);
  
  public abstract boolean isItemEditable(int index);
  
  public abstract boolean isItemSelected(int index);
  
  public abstract void refreshView();
  
  public abstract boolean isReadOnly();
}
