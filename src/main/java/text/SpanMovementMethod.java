/*
 * Hands out one shared movement method, made on the first getInstance call and reused after that,
 * which text views set so their clickable spans respond.
 */
package text;

import android.text.method.LinkMovementMethod;

/** Lets the clickable spans of a text view take clicks. */
public final class SpanMovementMethod extends LinkMovementMethod {
    private static SpanMovementMethod instance;

    public static SpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanMovementMethod();
        }
        return instance;
    }
}
