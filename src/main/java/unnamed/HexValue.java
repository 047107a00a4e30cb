package unnamed;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class HexValue {
    public final String name;
    public final byte radix;
    public final String text;
    public final double value;

    /**
     * Text form: value stays 0.0, so two such instances differ only by name, radix and text.
     */
    public HexValue(String name, int radix, String text) {
        // Kind 1 requires a hexadecimal literal
        Preconditions.checkArgument(radix != 1 || text.startsWith("0x") || text.startsWith("0X"));
        this.name = name;
        this.radix = (byte) radix;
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
        return this.radix == hexValue.radix && Double.compare(this.value, hexValue.value) == 0 && this.name.equals(hexValue.name) && Objects.equals(this.text, hexValue.text);
    }

    public final int hashCode() {
        return Objects.hash(this.name, Integer.valueOf(this.radix), Double.valueOf(this.value), this.text);
    }

    /**
     * Numeric form: radix is always 2 and text is null, which Objects.equals handles.
     */
    public HexValue(String name, double value) {
        this.name = name;
        this.radix = (byte) 2;
        this.value = value;
        this.text = null;
    }
}
