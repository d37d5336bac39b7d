/*
 * Stores a directed graph as a map from each node to a pooled list of the nodes it points to, with
 * a null list meaning no outgoing edges yet. Every node must be added before any edge names it.
 * topologicalSort walks each node depth-first through visit, appending a node only after all its
 * targets, and throws on a cycle; it fills and returns the shared sortedNodes list and uses
 * visiting for the current path. clear hands edge lists back to listPool, where obtainList can
 * reuse them.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.collection.ArrayMap2;
import app.res.pool.ListPool;
import app.res.pool.Pool;

public final class DirectedGraph<T> {
	public final Pool<ArrayList<T>> listPool = new ListPool<>(10);
	public final ArrayMap2<T, ArrayList<T>> edges = new ArrayMap2<>();
	public final ArrayList<T> sortedNodes = new ArrayList<>();
	public final HashSet<T> visiting = new HashSet<>();

	/**
	 * The list is emptied before release so a later obtainList never returns stale nodes.
	 */
	public final void recycleList(ArrayList<T> list) {
		list.clear();
		this.listPool.release(list);
	}

	public void addEdge(T node, T target) {
		// Both ends must already be nodes, or this throws; adding the same edge twice stores the
		// target twice.
		if ((this.edges.containsKey(node)) && (this.edges.containsKey(target))) {
			ArrayList<T> targets = this.edges.get(node);
			// A node's list is created only on its first outgoing edge.
			if (targets == null) {
				targets = this.obtainList();
				this.edges.put(node, targets);
			}

			targets.add(target);
			return;
		}

		throw new IllegalArgumentException(
				"All nodes must be present in the graph before being added as an edge");
	}

	public void addNode(T node) {
		// Adding an existing node does nothing, so its edges are kept.
		if (!this.edges.containsKey(node))
			this.edges.put(node, null);

	}

	public void clear() {
		int i;
		int size = this.edges.size();
		for (i = 0; i < size; ++i) {
			// Only non-null lists came from obtainList, so only those go back to the pool.
			ArrayList<T> targets = this.edges.valueAt(i);
			if (targets != null)
				this.recycleList(targets);

		}

		this.edges.clear();
	}

	public boolean containsNode(T node) {
		return this.edges.containsKey(node);
	}

	public List getSuccessors(T node) {
		// Returns the graph's own list, so changing it changes the edges; null for a node that has
		// no outgoing edges.
		return this.edges.get(node);
	}

	public List<T> getPredecessors(T node) {
		// Scans every node's list, so the cost grows with the total edge count; returns null
		// rather than an empty list when nothing points at the node.
		int size = this.edges.size();
		List<T> result = null;
		int i = 0;
		while (i < size) {
			ArrayList<T> targets = this.edges.valueAt(i);
			if ((targets != null) && (targets.contains(node))) {
				if (result == null)
					result = new ArrayList<>();

				result.add(this.edges.keyAt(i));
			}

			++i;
		}

		return result;
	}

	public final ArrayList<T> obtainList() {
		ArrayList<T> list = this.listPool.acquire();
		if (list == null)
			list = new ArrayList<>();

		return list;
	}

	public boolean hasEdgeTo(T node) {
		int size = this.edges.size();
		boolean found = false;
		int i = 0;
		// Stops at the first list that contains the node.
		while (i < size) {
			ArrayList<T> targets = this.edges.valueAt(i);
			if ((targets != null) && (targets.contains(node))) {
				found = true;
				break;
			}

			++i;
		}

		return found;
	}

	public ArrayList<T> topologicalSort() {
		this.sortedNodes.clear();
		this.visiting.clear();
		int size = this.edges.size();
		int i;
		// Starting from every key covers nodes no edge reaches; with A->B and B->C, visiting A
		// adds C, then B, then A, giving [C, B, A], and the later starts at B and C return at
		// once.
		for (i = 0; i < size; ++i) {
			this.visit(this.edges.keyAt(i), this.sortedNodes, this.visiting);
		}

		return this.sortedNodes;
	}

	// Depth-first visit; a node met again while still being visited means a cycle
	public final void visit(T node, ArrayList<T> result, HashSet<T> inProgress) {
		// A node already in the result is skipped, so each node is added once even when several
		// nodes point to it; with A->B and B->A, reaching A again while it is in progress throws.
		if (!result.contains(node)) {
			if (!inProgress.contains(node)) {
				inProgress.add(node);
				ArrayList<T> targets = this.edges.get(node);
				if (targets != null) {
					int size = targets.size();
					int i = 0;
					while (i < size) {
						this.visit(targets.get(i), result, inProgress);
						++i;
					}
				}

				// Removing the node before adding it lets another path reach it later without
				// being taken as a cycle.
				inProgress.remove(node);
				result.add(node);
				return;
			}

			throw new RuntimeException("This graph contains cyclic dependencies");
		}
	}
}
