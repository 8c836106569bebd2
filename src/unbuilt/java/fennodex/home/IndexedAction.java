/*
 * Wraps a zero-argument action; each call to invoke runs it exactly once and returns M4.B_2.a.
 */
package fennodex.home;

public final class IndexedAction implements a5.a_2 {
    public final int index;
    public final a5.a_2 action;

    public IndexedAction(int index, a5.a_2 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every case, including indexes outside 0 to 3, makes the same call, so the index does not
        // change what happens.
        switch (this.index) {
            case 0:
                this.action.invoke();
                return M4.B_2.a;
            case 1:
                this.action.invoke();
                return M4.B_2.a;
            case 2:
                this.action.invoke();
                return M4.B_2.a;
            case 3:
                this.action.invoke();
                return M4.B_2.a;
            default:
                this.action.invoke();
                return M4.B_2.a;
        }
    }
}
