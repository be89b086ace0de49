/*
 * A MeasureNode that owns a list of child MeasureNode objects, so detaching it tears down the
 * whole subtree below it before releasing the list.
 */
package fr.pcsoft.wdjava.node;

import java.util.LinkedList;

public final class ContainerNode extends MeasureNode {

	// Decodes an obfuscated string constant
	static private String decode(char[] chars) {
		int length = chars.length;
		for(int i=0; i<length; i++) {
			char c = chars[i];
			switch (i % 5) {
				case 0:
					c ^= 48;
					break;
				case 1:
					c ^= 35;
					break;
				case 2:
					c ^= 32;
					break;
				case 3:
					c ^= 23;
					break;
				default:
					c ^= 17;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	static private char[] toChars(String s) {
		char[] _chars = s.toCharArray();
		if (_chars.length == 1) {
			_chars[0] = (char) (_chars[0] ^ 17);
		}
		return _chars;
	}

	static private final String[] labels = new String[] { decode(toChars("")),
			decode(toChars(""))
	};

	/**
	 * Null until a child list is created; detach sets it back to null, so code reading it must
	 * allow for null.
	 */
	LinkedList<MeasureNode> children;

	public ContainerNode() { }

	@Override
	public void detach() {
		super.detach();
		if (this.children != null) {
			for(MeasureNode node : this.children) {
				node.detach();
			}
			this.children.clear();
			this.children = null;
		}
	}
}
