/*
 * Binds a ChampSelectable field to a WDCollection named by a text expression. setExpression
 * resolves and type-checks the expression. refresh re-runs it, reinitialises the field's bindings,
 * caches the collection size in count, then adds one binding item per element. The shared
 * boundCount cursor is advanced by addBindingItems and read by evaluate. Most selection, editing
 * and notification hooks do nothing or return false.
 */
package fr.pcsoft.wdjava.ui.liaison.collection;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.BindingPath;
import fr.pcsoft.wdjava.core.binding.BindingRequest;
import fr.pcsoft.wdjava.core.types.CoreEnum;
import fr.pcsoft.wdjava.core.binding.MemberBindingRequest;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.ChampItem;
import fr.pcsoft.wdjava.ui.champs.ChampSelectable;
import fr.pcsoft.wdjava.ui.liaison.Liaison;

public class CollectionLiaison
  implements Liaison<WDCollection>
{
  private String expression;
  private WDCollection collection;
  /**
   * Zero-based element position stepped by addBindingItems and read by evaluate; a full pass
   * leaves it equal to count.
   */
  private int boundCount;
  private ChampSelectable champ;
  /**
   * Size cached by refreshCount; it keeps its old value while no collection is bound.
   */
  private long count;
  public boolean dirty;
  /**
   * Entry 0 is the wrong-type message key, entry 1 the label setLabel matches, and entries 2 to 5
   * are getItem's error message keys.
   */
  private static final String[] STRINGS = { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
  
  public CollectionLiaison(ChampSelectable champ)
  {
    this.champ = champ;
  }
  
  // Decodes an XOR-obfuscated string literal.
  private static String decode(char[] chars)
  {
    int length = chars.length;
    for (int index = 0; length > index; index++)
    {
      char ch = chars[index];
      int key;
      switch (index % 5)
      {
      case 0:
        key = 75;
        break;
      case 1:
        key = 41;
        break;
      case 2:
        key = 24;
        break;
      case 3:
        key = 54;
        break;
      default:
        key = 38;
        break;
      }
      chars[index] = (char)(key ^ ch);
    }
    return new String(chars).intern();
  }
  
  private static char[] toChars(String value)
  {
    char[] chars = value.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x26;
    }
    return chars;
  }
  
  /**
   * Only a member request whose path source is this same collection instance is answered; with
   * boundCount 2 it reads the path's value from element 2. Anything else, or a null element,
   * yields EMPTY_VALUE.
   */
  public final WDObjet evaluate(BindingRequest request)
  {
    if ((request instanceof MemberBindingRequest))
    {
      BindingPath path = ((MemberBindingRequest)request).getPath();
      if ((path != null) && (path.getSource() == this.collection))
      {
        WDObjet element = this.collection.getElement(this.boundCount);
        if (element != null) {
          try
          {
            return path.getValue(element);
          }
          catch (WDException e)
          {
            throw e;
          }
        }
      }
    }
    return BindingRequest.EMPTY_VALUE;
  }
  
  public final boolean accepts(WDObjet element)
  {
    return false;
  }
  
  public final CoreEnum getBindingMode()
  {
    return CoreEnum.COLLECTION;
  }
  
  /**
   * The argument is ignored; with a collection of 3 elements the field ends with 3 freshly added
   * binding items.
   */
  public final void resetItems(int paramInt)
  {
    this.champ.removeAllBindingItem();
    refreshCount();
    addBindingItems();
  }
  
  public final void setSelected(int index, boolean isSelected) {}
  
  /**
   * Every label rebuilds the items; only one equal to STRINGS[1], ignoring case, also runs
   * appelPCode(14) first. A null label throws NullPointerException.
   */
  public final void setLabel(String libelle)
  {
    try
    {
      if (libelle.equalsIgnoreCase(STRINGS[1])) {
        ((UiElement)this.champ).appelPCode(14);
      }
    }
    catch (WDException e)
    {
      throw e;
    }
    resetItems(0);
  }
  
  public final boolean canSelect(int index, int moveCount)
  {
    return false;
  }
  
  public final void clearItem(int index) {}
  
  /**
   * Out of range, an empty field raises an extra error before the general one; both show the index
   * through TextFormat.toDisplayIndex, and null is returned if raiseError comes back.
   */
  public final Object getItem(int index)
  {
    int i = this.champ.getItemCount();
    ChampItem item;
    if ((index >= 0) && (index < i)) {
      try
      {
        item = this.champ.getItemAt(index);
      }
      catch (WDException e)
      {
        throw e;
      }
    } else {
      try
      {
        if (this.champ.getItemCount() == 0) {
          WDErreurManager.raiseError(Messages.getMessage(STRINGS[4], new String[0]) + "" + Messages.getMessage(STRINGS[2], this.champ.getName(), String.valueOf(TextFormat.toDisplayIndex(index))));
        }
      }
      catch (WDException e)
      {
        throw e;
      }
      WDErreurManager.raiseError(Messages.getMessage(STRINGS[3], this.champ.getName()) + "" + Messages.getMessage(STRINGS[5], new StringBuilder().append(TextFormat.toDisplayIndex(index)).toString(), this.champ.getName(), "", String.valueOf(i)));
      item = null;
    }
    return item;
  }
  
  public final boolean isDirty()
  {
    return this.dirty;
  }
  
  /**
   * count and boundCount survive; later calls that touch champ, such as getItem, throw
   * NullPointerException.
   */
  public final void reset()
  {
    this.collection = null;
    this.champ = null;
    this.expression = null;
  }
  
  public final String getExpression()
  {
    return this.expression;
  }
  
  public final void onItemStateChanged(int paramInt, boolean paramBoolean) {}
  
  public final void onRangeChanged(int paramInt1, int paramInt2) {}
  
  /**
   * Clearing first means an empty expression, or one resolving to nothing, leaves no collection
   * bound and raises no error; an error comes only for an object that is not a WDCollection.
   */
  public final void setExpression(String expression)
  {
    try
    {
      if (this.collection != null)
      {
        this.boundCount = 0;
        this.collection = null;
      }
    }
    catch (WDException e)
    {
      throw e;
    }
    this.expression = expression;
    if (!StringUtils.isEmpty(expression))
    {
      String str = expression.trim();
      // the prefix's text is blank here: a blank prefix cuts nothing
      String prefixe = "";
      if (!prefixe.isEmpty() && str.startsWith(prefixe)) {
        str = str.substring(1);
      }
      WDObjet objet = WDIndirection.get(str, 5);
      if (objet != null) {
        try
        {
          this.collection = objet.checkType(WDCollection.class);
          if (this.collection == null) {
            WDErreurManager.raiseError(Messages.getMessage(STRINGS[0], new String[] { str, this.champ.getName() }));
          }
        }
        catch (WDException e)
        {
          throw e;
        }
      }
    }
  }
  
  /**
   * addBindingItems loops to this cached value, not to a live size.
   */
  private void refreshCount()
  {
    try
    {
      if (this.collection != null) {
        this.count = this.collection.getSize();
      }
    }
    catch (WDException e)
    {
      throw e;
    }
  }
  
  /**
   * Only the cursor rewinds; count is kept for the next addBindingItems.
   */
  public final void resetCount()
  {
    this.boundCount = 0;
  }
  
  public final boolean isItemEditable(int index)
  {
    return false;
  }
  
  public final boolean isItemSelected(int index)
  {
    return false;
  }
  
  public final void refreshView() {}
  
  /**
   * Reads the live size, not count; a size above Integer.MAX_VALUE wraps on the int cast.
   */
  public final int getItemCount()
  {
    try
    {
      if (this.collection != null) {
        return (int)this.collection.getSize();
      }
    }
    catch (WDException e)
    {
      throw e;
    }
    return 0;
  }
  
  /**
   * Re-resolving first picks up a collection replaced under the same name; without one, the
   * field's bindings stay as they were.
   */
  public final void refresh()
  {
    try
    {
      setExpression(this.expression);
      if (this.collection != null)
      {
        this.champ.initLiaisonsBinding();
        refreshCount();
        addBindingItems();
      }
    }
    catch (WDException e)
    {
      throw e;
    }
  }
  
  public final void setEnabled(boolean enabled) {}
  
  public final void onAttach() {}
  
  public final boolean isReadOnly()
  {
    return false;
  }
  
  /**
   * With 2 existing field items and count 3, items 2, 3 and 4 are added and boundCount ends at 3.
   */
  public final void addBindingItems()
  {
    if (this.collection != null)
    {
      int i = this.champ.getItemCount();
      for (this.boundCount = 0; this.boundCount < this.count; this.boundCount += 1) {
        this.champ.addBindingItem(i++);
      }
    }
  }
}
