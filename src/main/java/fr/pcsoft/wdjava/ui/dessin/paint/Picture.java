/*
 * An image that a Graphics can draw and that can be saved to a file or encoded to bytes; getHandle
 * returns the platform image object.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.color.Background;

public abstract interface Picture {
  public abstract Object getHandle();

  public abstract void setBackground(Background background);

  public abstract boolean saveToFile(String path, int quality, String extension);

  public abstract byte[] toBytes(int quality, String extension);

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract boolean hasAlpha();
}
