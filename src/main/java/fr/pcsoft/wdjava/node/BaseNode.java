package fr.pcsoft.wdjava.node;

/**
 * Noeud de mesure qu'on ouvre par begin() et ferme par end() ; LeafNode en est la version inerte.
 */
public abstract class BaseNode extends MeasureNode {

	/**
	 * Calls pair up: begin() opens the measure and end() closes it.
	 */
	public abstract void begin();

	public abstract boolean isActive();

	public abstract void end();
}
