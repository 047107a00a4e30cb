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
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        char charAt = this.match;
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(charAt & 15);
            charAt = (char) (charAt >> 4);
        }
        return "CharMatcher.is('" + String.copyValueOf(cArr) + "')";
    }
}
