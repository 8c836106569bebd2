/*
 * Callback pair: onEvent receives an int type and a serializable result, and onFinished takes no
 * arguments.
 */
package app.worker;

import java.io.Serializable;

public interface Listener {
    void onEvent(int eventType, Serializable result);

    void onFinished();
}
