/*
 * Provides a list iterator over either an array range or a single element that fills one position,
 * chosen by which constructor ran. The direction checks come from IndexedListIterator, and each
 * step throws NoSuchElementException when no element lies in that direction.
 */
package collections.persistent;

import java.util.NoSuchElementException;

public final class ElementIterator extends IndexedListIterator {
    /**
     * 0 means elements is an Object[]; 1 means elements is the single value itself.
     */
    public final int mode;

    public final Object elements;

    /**
     * A single-element view of size 1, so at most one next call succeeds from index 0.
     */
    public ElementIterator(Object element, int index) {
        super(index, 1);
        this.mode = 1;
        this.elements = element;
    }

    public ElementIterator(Object[] elements, int index, int size) {
        super(index, size);
        this.mode = 0;
        this.elements = elements;
    }

    /**
     * next reads at the current position and then moves forward, while previous moves back first
     * and then reads. A next followed by a previous therefore returns the same element.
     */
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object[] array = (Object[]) this.elements;
                int i = this.a;
                this.a = i + 1;
                return array[i];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // In single-element mode the same object is returned for the position, and only
                // the position changes.
                this.a++;
                return this.elements;
        }
    }

    public final Object previous() {
        switch (this.mode) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                int i = this.a - 1;
                this.a = i;
                return ((Object[]) this.elements)[i];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                int index = this.a - 1;
                this.a = index;
                return this.elements;
        }
    }
}
