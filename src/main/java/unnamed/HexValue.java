package unnamed;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class HexValue {
    public final String name;
    public final byte kind;
    public final String text;
    public final double value;

    /**
     * Text form: value stays 0.0, so two such instances differ only by name, kind and text.
     */
    public HexValue(String name, int kind, String text) {
        // Kind 1 requires a hexadecimal literal
        Preconditions.checkArgument(kind != 1 || text.startsWith("0x") || text.startsWith("0X"));
        this.name = name;
        this.kind = (byte) kind;
        this.text = text;
        this.value = 0.0d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HexValue)) {
            return false;
        }
        HexValue hexValue = (HexValue) obj;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0.
        return this.kind == hexValue.kind && Double.compare(this.value, hexValue.value) == 0 && this.name.equals(hexValue.name) && Objects.equals(this.text, hexValue.text);
    }

    public final int hashCode() {
        return Objects.hash(this.name, Integer.valueOf(this.kind), Double.valueOf(this.value), this.text);
    }

    /**
     * Numeric form: kind is always 2 and text is null, which Objects.equals handles.
     */
    public HexValue(String name, double value) {
        this.name = name;
        this.kind = (byte) 2;
        this.value = value;
        this.text = null;
    }
}
