/*
 * Matches exactly one character and renders itself as CharMatcher.is with that character as a
 * four-digit hex escape.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class SingleCharMatcher extends CharMatcher {
    public final char match;

    public SingleCharMatcher(char c) {
        this.match = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.match;
    }

    @Override
    public final String toString() {
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        char remaining = this.match;
        // Each pass writes the lowest hex digit into the next slot from the right: 'A' (0x0041)
        // puts 1, 4, 0, 0 into slots 5 down to 2, giving backslash-u 0041.
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(remaining & 15);
            remaining = (char) (remaining >> 4);
        }
        return "CharMatcher.is('" + String.copyValueOf(chars) + "')";
    }
}
