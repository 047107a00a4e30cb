package unnamed;

/** A list item with a key that stays the same while the item's other fields change. */
public interface KeyedItem {
  String getKey();
}
