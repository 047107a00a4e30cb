package unnamed;

/**
 * Mode used when starting transactions.
 */
public enum TransactionMode {
	/**
	 * Code that uses ordinal() depends on this declaration order.
	 */
	DEFERRED,
	IMMEDIATE,
	EXCLUSIVE
}
