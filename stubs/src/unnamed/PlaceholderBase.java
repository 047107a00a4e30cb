// Stands in for the library base class Placeholder extends; nothing calls a member of it, so it
// holds none.
package unnamed;

public class PlaceholderBase {
}
