/*
 * A BaseNode whose begin and end do nothing and which never reports itself active.
 */
package fr.pcsoft.wdjava.node;

final class LeafNode extends BaseNode {

	public LeafNode() { }

	@Override
	public void begin() { }

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public void end() { }
}
