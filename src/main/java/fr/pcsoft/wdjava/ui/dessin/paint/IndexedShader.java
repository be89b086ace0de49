/*
 * A shader tagged with the index it was made from, so PaintState can reuse it.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

public abstract interface IndexedShader
  extends Shader
{
  public abstract int getIndex();
}
