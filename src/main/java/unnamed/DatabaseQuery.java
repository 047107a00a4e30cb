/*
 * Function1 whose invoke, chosen by kind, either runs one of three per-user Room SQLite queries or
 * joins userId with a string. Each query kind binds userId as its only parameter, maps every
 * result row into a new list and closes the statement in a finally block, so it is released even
 * if a column lookup or step throws. Kind 2 does no database work and uses only its input string.
 * An empty result set gives an empty list, not null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The behaviour is picked by kind. input must be an SQLiteConnection for kinds 0, 1 and 3, and a String for
 * kind 2, otherwise the cast throws.
 */
public final class DatabaseQuery implements Function1 {
	public final String userId;
	//0 - attempts, 1 - learning activity, 2 - text merge, 3 - subscribed course ids
	public final byte kind;
	
	public DatabaseQuery(String userId, byte kind) {
		this.kind = kind;
		this.userId = userId;
	}
	
	@Override
	public Object invoke(Object input) {
		// Copied to a local because the row loops declare their own local userId, which shadows
		// the field and holds each row's column value.
		String id = userId;
		switch(kind) {
			case 0: {
				SQLiteConnection connection = (SQLiteConnection)input;
				// Attempts come back newest first by attemptedAt.
				SQLiteStatement stmt = connection.prepare(
						"SELECT * FROM attempts WHERE userId = ? ORDER BY attemptedAt DESC"
				);
				try {
					stmt.bindText(1, id);
					// Column indices are resolved by name once before stepping, so the SELECT *
					// column order does not matter; a missing column throws before any row is
					// read.
					int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
					int columnUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
					int columnAssessmentId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "assessmentId");
					int columnCourseId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "courseId");
					int columnAssessmentTitle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "assessmentTitle");
					int columnCourseTitle = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "courseTitle");
					int columnType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
					int columnScore = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "score");
					int columnTotal = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "total");
					int columnAttemptedAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "attemptedAt");
					List<AttemptRecord> result = new ArrayList<>();
					while (stmt.step()) {
						long rowId = stmt.getLong(columnId);
						String userId = stmt.getText(columnUserId);
						String assessmentId = stmt.getText(columnAssessmentId);
						String courseId = stmt.getText(columnCourseId);
						String assessmentTitle = stmt.getText(columnAssessmentTitle);
						String courseTitle = stmt.getText(columnCourseTitle);
						String type = stmt.getText(columnType);
						// score and total are read as long and narrowed to int by cast, keeping
						// only the low 32 bits.
						int score = (int)stmt.getLong(columnScore);
						int total = (int)stmt.getLong(columnTotal);
						long attemptedAt = stmt.getLong(columnAttemptedAt);
						result.add(new AttemptRecord(
								rowId,
								userId,
								assessmentId,
								courseId,
								assessmentTitle,
								courseTitle,
								type,
								score,
								total,
								attemptedAt
						));
					}
					return result;
				} finally {
					stmt.close();
				}
			}
			case 1: {
				SQLiteConnection connection = (SQLiteConnection)input;
				// Activities come back oldest first in ascending occurredAt order.
				SQLiteStatement stmt = connection.prepare(
						"SELECT * FROM learning_activity WHERE userId = ? ORDER BY occurredAt"
				);
				try {
					stmt.bindText(1, id);
					int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
					int columnUserId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "userId");
					int columnCourseId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "courseId");
					int columnContentId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "contentId");
					int columnType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
					int columnOccurredAt = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "occurredAt");
					int columnMinutes = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "minutes");
					List<LearningActivity> activities = new ArrayList<>();
					while (stmt.step()) {
						long itemId = stmt.getLong(columnId);
						String userId = stmt.getText(columnUserId);
						String courseId = stmt.getText(columnCourseId);
						String contentId = stmt.getText(columnContentId);
						String type = stmt.getText(columnType);
						long occurredAt = stmt.getLong(columnOccurredAt);
						int minutes = (int)stmt.getLong(columnMinutes);
						activities.add(new LearningActivity(
								itemId,
								userId,
								courseId,
								contentId,
								type,
								occurredAt,
								minutes
						));
					}
					return activities;
				} finally {
					stmt.close();
				}
			}
			case 2: {
				String text = (String)input;
				// Blank text (empty or whitespace only) is never appended: the longer of text and
				// userId is returned, and text wins ties. Example: userId "abcd" with text "  "
				// gives "abcd" because 2 < 4. Non-blank text is appended, so "abcd" with "xy"
				// gives "abcdxy".
				if (StringsKt.isBlank(text)) {
					return text.length() >= id.length() ? text : id;
				} else {
					return id.concat(text);
				}
			}
			default: {
				SQLiteConnection connection = (SQLiteConnection)input;
				// Only courseId is selected, so each row is read from column 0 without an index
				// lookup.
				SQLiteStatement stmt = connection.prepare("SELECT courseId FROM subscriptions WHERE userId = ?");
				try {
					stmt.bindText(1, id);
					List<String> courseIds = new ArrayList<>();
					while (stmt.step()) {
						courseIds.add(stmt.getText(0));
					}
					return courseIds;
				} finally {
					stmt.close();
				}
			}
		}
	}
}
