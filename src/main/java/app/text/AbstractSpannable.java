/*
 * Empty abstract base that marks subclasses as Android Spannable text, leaving every Spannable
 * method to them.
 */
package app.text;

import android.text.Spannable;

public abstract class AbstractSpannable implements Spannable {
}
