/*
 * Keeps key-value pairs in a doubly linked list in insertion order, with linear-time lookup by key
 * and no replacing of stored values. Entries are immutable Node objects that double as Map.Entry.
 * Each iterator handed out is recorded in a weak map, and remove notifies the recorded iterators
 * before unlinking, so iteration survives removals made mid-loop. Ascending and descending
 * iterators cover only the nodes present when created, while iteratorWithAdditions follows the
 * live list and also reaches nodes appended later.
 */
package collection;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedIterableMap implements Iterable {
    Node head;
    private Node tail;
    // Live iterators, told about every node before it is unlinked
    private final WeakHashMap iterators = new WeakHashMap();
    private int size = 0;

    /**
     * Appends at the tail without checking for an existing key; putIfAbsent looks the key up
     * first, so duplicates arise only if this is called directly.
     */
    Node addNode(Object key, Object value) {
        Node node = new Node(key, value);
        this.size++;
        Node node2 = this.tail;
        if (node2 == null) {
            this.head = node;
            this.tail = node;
            return node;
        }
        node2.next = node;
        node.prev = node2;
        this.tail = node;
        return node;
    }

    /**
     * Linear scan from the head calling each stored key's equals, so stored keys must be non-null;
     * returns null when nothing matches.
     */
    protected Node findNode(Object key) {
        Node node = this.head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Walks from the current tail back to the head; registering it lets remove keep it consistent,
     * and weak keys let it be collected once dropped.
     */
    public Iterator descendingIterator() {
        DescendingIterator descendingIterator = new DescendingIterator(this.tail, this.head);
        this.iterators.put(descendingIterator, Boolean.FALSE);
        return descendingIterator;
    }

    /**
     * Order-sensitive: the same entries inserted in a different order compare unequal, since
     * entries are matched pairwise by position after the size check.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedIterableMap)) {
            return false;
        }
        LinkedIterableMap linkedIterableMap = (LinkedIterableMap) obj;
        if (size() != linkedIterableMap.size()) {
            return false;
        }
        Iterator it = iterator();
        Iterator otherIterator = linkedIterableMap.iterator();
        while (it.hasNext() && otherIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = otherIterator.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        if (!it.hasNext() && !otherIterator.hasNext()) {
            return true;
        }
        return false;
    }

    public Map.Entry eldest() {
        return this.head;
    }

    /**
     * Reads the live next link on every step, so entries appended while iterating are still
     * visited.
     */
    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iteratorWithAdditions = new IteratorWithAdditions();
        this.iterators.put(iteratorWithAdditions, Boolean.FALSE);
        return iteratorWithAdditions;
    }

    public Map.Entry newest() {
        return this.tail;
    }

    /**
     * Sums entry hashes, so equal maps always agree; e.g. entries hashing to 3 and 5 give 8, with
     * int overflow simply wrapping.
     */
    public int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    /**
     * Leaves a present value unchanged and returns it; otherwise appends and returns null, e.g.
     * putIfAbsent(k, 1) then putIfAbsent(k, 2) returns null, then 1.
     */
    public Object putIfAbsent(Object key, Object value) {
        Node findNode = findNode(key);
        if (findNode != null) {
            return findNode.value;
        }
        addNode(key, value);
        return null;
    }

    public Object remove(Object key) {
        Node findNode = findNode(key);
        if (findNode == null) {
            return null;
        }
        this.size--;
        // Iterators are told before the links change, because they step off the removed node
        // through its still-intact prev or next.
        if (!this.iterators.isEmpty()) {
            for (RemovalListener listener : (Set<RemovalListener>) this.iterators.keySet()) {
                listener.onNodeRemoved(findNode);
            }
        }
        // Removing the head or tail moves that end to the surviving neighbour; removing the only
        // node leaves both ends null.
        Node node = findNode.prev;
        if (node != null) {
            node.next = findNode.next;
        } else {
            this.head = findNode.next;
        }
        Node node2 = findNode.next;
        if (node2 != null) {
            node2.prev = findNode.prev;
        } else {
            this.tail = findNode.prev;
        }
        findNode.next = null;
        findNode.prev = null;
        return findNode.value;
    }

    public int size() {
        return this.size;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            sb.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public static abstract class RemovalListener {
        abstract void onNodeRemoved(Node node);
    }

    public class IteratorWithAdditions extends RemovalListener implements Iterator {
        private Node current;
        /**
         * current is the last node returned; beforeStart means nothing has been returned yet, so
         * the next call begins at the head.
         */
        private boolean beforeStart = true;

        IteratorWithAdditions() {
        }

        /**
         * If the node last returned is removed, step back to its predecessor so next() continues
         * at the removed node's successor; e.g. with A, B, C and current B, removing B sets
         * current to A and next() then yields C. Removing the head this way resets to
         * before-start.
         */
        void onNodeRemoved(Node node) {
            if (node == this.current) {
                this.current = node.prev;
                this.beforeStart = this.current == null;
            }
        }

        public boolean hasNext() {
            if (this.beforeStart) {
                return LinkedIterableMap.this.head != null;
            }
            Node node = this.current;
            return (node == null || node.next == null) ? false : true;
        }

        /**
         * Returns null rather than throwing when the list is empty or exhausted.
         */
        public Map.Entry next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = LinkedIterableMap.this.head;
            } else {
                Node node = this.current;
                this.current = node != null ? node.next : null;
            }
            return this.current;
        }
    }

    static class AscendingIterator extends BaseIterator {
        AscendingIterator(Node start, Node end) {
            super(start, end);
        }

        Node predecessor(Node node) {
            return node.prev;
        }

        Node successor(Node node) {
            return node.next;
        }
    }

    private static abstract class BaseIterator extends RemovalListener implements Iterator {
        /**
         * end is the last node this walk may return and next the one the following next() returns;
         * next being null means finished.
         */
        Node end;
        Node next;

        BaseIterator(Node start, Node end) {
            this.end = end;
            this.next = start;
        }

        /**
         * Gives the node after the current next, or null once next is end, so the walk stops at
         * the end captured at creation even if nodes were appended.
         */
        private Node nextNode() {
            Node node = this.next;
            Node node2 = this.end;
            if (node == node2 || node2 == null) {
                return null;
            }
            return successor(node);
        }

        abstract Node predecessor(Node node);

        abstract Node successor(Node node);

        public boolean hasNext() {
            return this.next != null;
        }

        public Map.Entry next() {
            Node node = this.next;
            this.next = nextNode();
            return node;
        }

        /**
         * Runs before the node is unlinked: if next and end are the same node the walk ends; a
         * removed end moves one step back toward the start; a removed next advances past it. E.g.
         * ascending over A, B, C with next B: removing C makes end B, so B is the last node
         * returned.
         */
        public void onNodeRemoved(Node node) {
            if (this.end == node && node == this.next) {
                this.next = null;
                this.end = null;
            }
            Node node2 = this.end;
            if (node2 == node) {
                this.end = predecessor(node2);
            }
            if (this.next == node) {
                this.next = nextNode();
            }
        }
    }

    /**
     * Immutable entry; equals and hashCode call methods on key and value, so both must be
     * non-null.
     */
    static class Node implements Map.Entry {
        Node next;
        Node prev;
        final Object key;
        final Object value;

        Node(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            if (!this.key.equals(node.key) || !this.value.equals(node.value)) {
                return false;
            }
            return true;
        }

        public Object getKey() {
            return this.key;
        }

        public Object getValue() {
            return this.value;
        }

        public int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        public Object setValue(Object obj) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    private static class DescendingIterator extends BaseIterator {
        DescendingIterator(Node start, Node end) {
            super(start, end);
        }

        /**
         * Roles are mirrored: for a descending walk the step back toward the start is next, and
         * the step forward is prev.
         */
        Node predecessor(Node node) {
            return node.next;
        }

        Node successor(Node node) {
            return node.prev;
        }
    }

    public Iterator iterator() {
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }
}
