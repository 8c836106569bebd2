/*
 * Increment adds one via getIndex then setIndex, so subclasses implement only the accessors.
 */
package util.cache;

public abstract class IndexCursor {
    public abstract int getIndex();

    public abstract void setIndex(int i);

    public static void increment(IndexCursor indexCursor) {
        indexCursor.setIndex(indexCursor.getIndex() + 1);
    }

    public abstract Object getValue();
}
