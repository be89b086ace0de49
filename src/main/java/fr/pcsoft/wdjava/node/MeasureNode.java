/*
 * Base node carrying public timing counters and a link to the ContainerNode holding it; detach
 * unlinks it from that container's child list.
 */
package fr.pcsoft.wdjava.node;

import java.util.LinkedList;

public class MeasureNode {

	static public final String label;

	// Decodes an obfuscated string constant
	static {
		char[] chars = "".toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 40);
		}
		int _length = chars.length;
		for(int i=0; i<_length; i++) {
			char _char = chars[i];
			switch (i % 5) {
				case 0: _char ^= 91; break;
				case 1: _char ^= 28; break;
				case 2: _char ^= 50; break;
				case 3: _char ^= 6; break;
				default: _char ^= 40; break;
			}
			chars[i] = _char;
		}
		label = new String(chars).intern();
	}

	/**
	 * These counters start at zero and nothing in this class changes them.
	 */
	public long elapsedNanos = 0L;

	public long lastNanos = 0L;

	public int hits = 0;

	private ContainerNode parent = null;

	/**
	 * Taken from System.nanoTime at construction, so it can only be compared with other nanoTime
	 * readings.
	 */
	private long createdNanos = System.nanoTime();

	public void detach() {
		if (this.parent != null) {
			ContainerNode container = this.parent;
			{
				LinkedList<MeasureNode> children = container.children;
				if (children != null) {
					// Removal goes by equality in the container's list; clearing parent afterwards
					// makes repeated calls do nothing.
					children.remove(this);
				}
			}
			this.parent = null;
		}
	}
}
