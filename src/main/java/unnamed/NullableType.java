package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Nullable variant of a descriptor. Everything except isNullable, getDisplayName, getAliases and
 * toString forwards to the delegate.
 */
public final class NullableType implements NullableMarker, SerialDescriptor {

	public final SerialDescriptor delegate;
	public final String displayName;

	public final Set aliases;

	public NullableType(SerialDescriptor serialDescriptor) {
		this.delegate = serialDescriptor;
		// Example: a delegate named "Int" yields "Int?".
		this.displayName = serialDescriptor.getDisplayName() + "?";
		this.aliases = HexUtil.elementIndices(serialDescriptor);
	}

	@Override
	public int indexOf(String str) {
		return this.delegate.indexOf(str);
	}

	@Override
	public String getDisplayName() {
		return this.displayName;
	}

	@Override public AppUtils getKind() {
		return this.delegate.getKind();
	}

	@Override public int getSize() {
		return this.delegate.getSize();
	}

	@Override public String getNameAt(int i) {
		return this.delegate.getNameAt(i);
	}

	public boolean equals(Object other) {
		// Depends only on the delegate, matching hashCode below.
		return this == other || (other instanceof NullableType && CornerTreatment.areEqual(this.delegate, ((NullableType) other).delegate));
	}

	@Override public boolean isOptional() {
		return this.delegate.isOptional();
	}

	@Override public Set getAliases() {
		return this.aliases;
	}

	@Override public List getAnnotations() {
		return this.delegate.getAnnotations();
	}

	@Override
	public boolean isNullable() {
		// Always true, whatever the delegate reports.
		return true;
	}

	public int hashCode() {
		// Wrapper and delegate hash differently, so they stay distinct keys.
		return this.delegate.hashCode() * 31;
	}

	@Override public List getAnnotationsAt(int i) {
		return this.delegate.getAnnotationsAt(i);
	}

	@Override public SerialDescriptor getElementAt(int i) {
		return this.delegate.getElementAt(i);
	}

	@Override public boolean isNullableAt(int i) {
		return this.delegate.isNullableAt(i);
	}

	public String toString() {
		return this.delegate + "?";
	}
}
