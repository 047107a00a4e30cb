// Stands in for two library types among MediaHelper's supertypes that could not be identified:
// a factory of products made of a primary and an optional
// secondary part, with a default made from PrimarySource.DEFAULT alone.
package unnamed;

/** Makes a product from a primary and an optional secondary part. */
public interface PairFactory {
  PairProduct create(PrimarySource primary, SecondarySource secondary);

  PairProduct createDefault();

  /** What PairFactory makes. */
  interface PairProduct {}

  /** The primary part; DEFAULT is the one the default product uses. */
  final class PrimarySource {
    public static final PrimarySource DEFAULT = new PrimarySource();
  }

  /** The optional secondary part. */
  final class SecondarySource {}

  /** A product holding its two parts. */
  final class PrimaryWithFallback implements PairProduct {
    public final PrimarySource primary;
    public final SecondarySource secondary;

    public PrimaryWithFallback(PrimarySource primary, SecondarySource secondary) {
      this.primary = primary;
      this.secondary = secondary;
    }
  }
}
