/*
 * UploadException whose message can carry extra detail appended on a new line.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class DetailedException extends UploadException {

	public final String message;
	
	public DetailedException(String message, String cause) {
		// A null or blank cause leaves the message unchanged; otherwise "failed" and "timeout"
		// become "failed\ntimeout".
		this(message.concat(cause == null || StringsKt.isBlank(cause) ? "" : "\n" + cause));
	}
	
	public DetailedException(String message) {
		super(message);
		this.message = message;
	}
	
	@Override
	public String getMessage() {
		return message;
	}
}
