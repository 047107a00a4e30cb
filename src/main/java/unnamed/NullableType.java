/*
 * Wraps a serial descriptor so that it reports itself as nullable while presenting the same
 * elements, kind and annotations. The nullable name and the delegate's cached serial names are
 * computed once at construction. Equality and hashing depend only on the delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;

import java.util.List;
import java.util.Set;

/**
 * Nullable variant of a descriptor. Everything except isNullable, getSerialName, getSerialNames and
 * toString forwards to the delegate.
 */
public final class NullableType implements CachedNames, SerialDescriptor {

	public final SerialDescriptor delegate;
	public final String displayName;

	public final Set aliases;

	public NullableType(SerialDescriptor delegate) {
		this.delegate = delegate;
		// Example: a delegate named "Item" yields "Item?".
		this.displayName = delegate.getSerialName() + "?";
		// The set comes from the delegate, not from displayName.
		this.aliases = Platform_commonKt.cachedSerialNames(delegate);
	}

	@Override
	public int getElementIndex(String name) {
		return this.delegate.getElementIndex(name);
	}

	@Override
	public String getSerialName() {
		return this.displayName;
	}

	@Override public SerialKind getKind() {
		return this.delegate.getKind();
	}

	@Override public int getElementsCount() {
		return this.delegate.getElementsCount();
	}

	@Override public String getElementName(int index) {
		return this.delegate.getElementName(index);
	}

	public boolean equals(Object other) {
		// Two wrappers of equal delegates are equal.
		return this == other || (other instanceof NullableType && Intrinsics.areEqual(this.delegate, ((NullableType) other).delegate));
	}

	@Override public boolean isInline() {
		return this.delegate.isInline();
	}

	@Override public Set getSerialNames() {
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
		// Matches equals: equal delegates give equal hashes.
		return this.delegate.hashCode() * 31;
	}

	@Override public List getElementAnnotations(int index) {
		return this.delegate.getElementAnnotations(index);
	}

	@Override public SerialDescriptor getElementDescriptor(int index) {
		return this.delegate.getElementDescriptor(index);
	}

	@Override public boolean isElementOptional(int index) {
		return this.delegate.isElementOptional(index);
	}

	public String toString() {
		// Uses the delegate's toString rather than displayName, so the text can differ from
		// getSerialName.
		return this.delegate + "?";
	}
}
