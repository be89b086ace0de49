/*
 * Builds a two-level tree of ContainerNode ending in a LeafNode and expects detach on the root to
 * null the children lists of both the root and the nested container, so detaching reaches the
 * whole subtree.
 */
package fr.pcsoft.wdjava.node;

import static org.junit.Assert.assertNull;

import java.util.LinkedList;

import org.junit.Test;

public class ContainerNodeTest {

    @Test
    public void detachReleasesTheWholeSubtree() {
        ContainerNode root = new ContainerNode();
        ContainerNode child = new ContainerNode();
        child.children = new LinkedList<MeasureNode>();
        child.children.add(new LeafNode());
        root.children = new LinkedList<MeasureNode>();
        root.children.add(child);
        root.detach();
        assertNull(root.children);
        assertNull(child.children);
    }
}
