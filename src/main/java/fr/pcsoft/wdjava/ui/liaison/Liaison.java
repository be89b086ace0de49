package fr.pcsoft.wdjava.ui.liaison;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.Binding;
import fr.pcsoft.wdjava.ui.base.LiaisonBase;

public abstract interface Liaison<T>
  extends Binding<T>, LiaisonBase
{
  public abstract void setEnabled(boolean paramBoolean);
  
  public abstract boolean accepts(WDObjet paramWDObjet);
  
  public abstract void setSelected(int paramInt, boolean paramBoolean);
  
  public abstract boolean canSelect(int paramInt1, int paramInt2);
  
  public abstract void clearItem(int paramInt);
  
  public abstract boolean isItemEditable(int paramInt);
  
  public abstract boolean isItemSelected(int paramInt);
  
  public abstract void refreshView();
  
  public abstract boolean isReadOnly();
}
