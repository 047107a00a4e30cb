/*
 * Immutable record of a view's width, height and four optional strings, with value equality that
 * handles null strings.
 */
package unnamed;

import android.text.TextUtils;

public final class ViewState {
    public final int width;
    public final int height;
    public final String label;
    public final String hint;
    public final String tag;
    public final String error;

    public ViewState(int width, int height, String label, String hint, String tag, String error) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.hint = hint;
        this.tag = tag;
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so only objects of exactly this class can be
        // equal.
        if (obj == null || ViewState.class != obj.getClass()) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        // TextUtils.equals treats two nulls as equal and otherwise compares content, which matches
        // the 0 hashes used below for null strings.
        return this.width == viewState.width && this.height == viewState.height && TextUtils.equals(this.label, viewState.label) && TextUtils.equals(this.hint, viewState.hint) && TextUtils.equals(this.tag, viewState.tag) && TextUtils.equals(this.error, viewState.error);
    }

    public final int hashCode() {
        // For example, width 2 and height 3 with all strings null give (2*31+3)*31 = 2015. It is
        // then multiplied by 31 three more times, to 62465, 1936415 and 60028865, and 0 is added
        // for the null error.
        int i = ((this.width * 31) + this.height) * 31;
        String label = this.label;
        int withLabel = (i + (label != null ? label.hashCode() : 0)) * 31;
        String hint = this.hint;
        int withHint = (withLabel + (hint != null ? hint.hashCode() : 0)) * 31;
        String tag = this.tag;
        int withTag = (withHint + (tag != null ? tag.hashCode() : 0)) * 31;
        String error = this.error;
        return withTag + (error != null ? error.hashCode() : 0);
    }
}
