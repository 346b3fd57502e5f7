/*
 * Builds styled text by appending pieces to one SpannableStringBuilder and remembering where the
 * newest piece starts, so a click span covers only the last append. build hands back that same
 * builder, not a copy, so later appends would still change it.
 */
package text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/** Builds a text piece by piece; a span set applies to the piece appended last. */
public final class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int pieceStart;

    private SpanBuilder() {
    }

    public static SpanBuilder from(CharSequence text) {
        return new SpanBuilder().append(text);
    }

    public SpanBuilder append(CharSequence text) {
        pieceStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanBuilder setClickSpan(ClickableSpan span) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of this span.
        builder.setSpan(span, pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
