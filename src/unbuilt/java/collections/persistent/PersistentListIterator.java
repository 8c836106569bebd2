/*
 * Iterates and edits a PersistentListBuilder in place. Elements are read through a TrieWalker for
 * the part held in the trie and directly from the builder's tail array for the rest. Every
 * operation first compares the builder's count from k() with the stored one and throws
 * ConcurrentModificationException on a mismatch. Each successful edit records the new count,
 * clears lastReturned and rebuilds the walker.
 */
package collections.persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentListIterator extends IndexedListIterator {
    public final PersistentListBuilder list;
    /**
     * Holds -1 when there is no element to remove or set, either before any next or previous call
     * or after add or remove.
     */
    public int lastReturned;
    public int expectedModCount;
    public TrieWalker leafIterator;

    public PersistentListIterator(PersistentListBuilder list, int i) {
        super(i, list.a());
        this.list = list;
        // The count is captured here so that edits made to the builder outside this iterator are
        // detected on the next call.
        this.expectedModCount = list.k();
        this.lastReturned = -1;
        resetLeafIterator();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.list.k()) {
            throw new ConcurrentModificationException();
        }
    }

    public final void add(Object obj) {
        checkForComodification();
        // Inserts at the cursor and then moves past the new element, so a following next returns
        // the element after it, not the one just added.
        this.list.add(this.a, obj);
        this.a++;
        this.b = this.list.a();
        this.expectedModCount = this.list.k();
        this.lastReturned = -1;
        resetLeafIterator();
    }

    public final void resetLeafIterator() {
        Object[] root = this.list.f;
        // With no root array, every element lies in the tail and the walker is dropped.
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // Number of elements held in the trie, rounded down to whole leaves of 32
        int rootSize = (this.list.q - 1) & ~0x1f;
        // Worked example: q = 70 gives rootSize = 69 & ~31 = 64, so a cursor at 66 starts the
        // walker at 64, the trie end. The value i + 1 sizes the walker's path array; d = 10 gives
        // a length of 3.
        int start = Math.min(this.a, rootSize);
        int i = this.list.d / 5;
        TrieWalker trie = this.leafIterator;
        if (trie == null) {
            this.leafIterator = new TrieWalker(root, start, rootSize, i + 1);
            return;
        }
        trie.a = start;
        trie.b = rootSize;
        trie.c = i + 1;
        // The existing path array is reused and grown only when it is too short.
        if (trie.d.length < i + 1) {
            trie.d = new Object[i + 1];
        }
        Object[] path = trie.d;
        path[0] = root;
        // When the start sits at the trie end, the walker positions on the last trie element one
        // step back and is flagged via e.
        int atEnd = start == rootSize ? 1 : 0;
        trie.e = atEnd != 0;
        trie.b(start - atEnd, 1);
    }

    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.a;
        this.lastReturned = index;
        TrieWalker trie = this.leafIterator;
        // With no walker, the cursor indexes the tail directly.
        if (trie == null) {
            Object[] tail = this.list.p;
            this.a = index + 1;
            return tail[index];
        }
        if (trie.hasNext()) {
            this.a++;
            return trie.next();
        }
        // Once the walker is exhausted, the tail is indexed relative to trie.b. For example,
        // trie.b = 64 and cursor 66 read tail[2].
        return this.list.p[this.a++ - trie.b];
    }

    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.lastReturned = this.a - 1;
        TrieWalker trie = this.leafIterator;
        if (trie == null) {
            Object[] tail = this.list.p;
            int index = this.a - 1;
            this.a = index;
            return tail[index];
        }
        int trieSize = trie.b;
        int index = this.a;
        // Positions beyond the trie size are served from the tail; only positions at or below it
        // step the walker back.
        if (index > trieSize) {
            Object[] tail = this.list.p;
            int newIndex = index - 1;
            this.a = newIndex;
            return tail[newIndex - trieSize];
        }
        this.a = index - 1;
        return trie.previous();
    }

    public final void remove() {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        }
        this.list.b(this.lastReturned);
        int i = this.lastReturned;
        // The cursor moves back only when the removed element lay before it, which is the case
        // after next but not after previous.
        if (i < this.a) {
            this.a = i;
        }
        this.b = this.list.a();
        this.expectedModCount = this.list.k();
        this.lastReturned = -1;
        resetLeafIterator();
    }

    public final void set(Object obj) {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        }
        // set changes no size or position, yet the walker is still rebuilt, because the builder's
        // count may change.
        this.list.set(this.lastReturned, obj);
        this.expectedModCount = this.list.k();
        resetLeafIterator();
    }
}
