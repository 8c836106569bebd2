/*
 * Supplies the shared read-side behaviour of an immutable list, leaving each changing operation
 * abstract so that it returns a new list. Membership queries go through indexOf, and iteration
 * always starts at position 0. Bulk addition goes through a mutable builder.
 */
package collections.persistent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import immutable.ImmutableListContract;
import immutable.SubListView;

import lists.AbstractListBase;

import markers.MappedMarker;

public abstract class PersistentList extends AbstractListBase implements ImmutableListContract, Collection, MappedMarker {
    public final boolean contains(Object obj) {
        // A match anywhere counts; indexOf returns -1 only when the element is absent.
        return indexOf(obj) != -1;
    }

    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained trivially, so this returns true without iterating.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public abstract PersistentListBuilder builder();

    public abstract PersistentList filter(ElementFilter elementFilter);

    public abstract PersistentList insertAt(int index, Object element);

    public final Iterator iterator() {
        return listIterator(0);
    }

    public abstract PersistentList plus(Object element);

    /**
     * Adds every element through a builder obtained from builder() and returns the result of its
     * g() call, so subclasses can override this for a cheaper path.
     */
    public PersistentList plusAll(Collection collection) {
        PersistentListBuilder builder = builder();
        builder.addAll(collection);
        return builder.g();
    }

    public abstract PersistentList removeAt(int index);

    public abstract PersistentList replaceAt(int index, Object element);

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public final List subList(int fromIndex, int toIndex) {
        // Returns a SubListView over this list with fromIndex and toIndex passed through
        // unchanged.
        return new SubListView(this, fromIndex, toIndex);
    }
}
