/*
 * Carries a graded attempt to the result screen inside a Bundle. writeToParcel writes the six
 * fields in declaration order and CREATOR reads them back in that same order. Adding, removing or
 * moving a field must therefore change both sides together, or every later value is read from the
 * wrong position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A graded attempt as the result screen shows it (its argument "result"). {@code hiddenUntil} is
 * the epoch millis until which the answers stay hidden, or null when they may be seen.
 */
public final class AssessmentResult implements Parcelable {
    public final String title;
    public final int score;
    public final int total;
    public final Integer rankPosition;
    public final Integer rankParticipants;
    public final Long hiddenUntil;

    public AssessmentResult(String title, int score, int total, Integer rankPosition, Integer rankParticipants, Long hiddenUntil) {
        this.title = title;
        this.score = score;
        this.total = total;
        this.rankPosition = rankPosition;
        this.rankParticipants = rankParticipants;
        this.hiddenUntil = hiddenUntil;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(score);
        dest.writeInt(total);
        // writeValue writes a type tag before the value, so a null boxed field survives the round
        // trip; writeInt could not carry a null.
        dest.writeValue(rankPosition);
        dest.writeValue(rankParticipants);
        dest.writeValue(hiddenUntil);
    }

    public static final Creator<AssessmentResult> CREATOR = new Creator<AssessmentResult>() {
        @Override
        public AssessmentResult createFromParcel(Parcel in) {
            String title = in.readString();
            int score = in.readInt();
            int total = in.readInt();
            // Each readValue must match its writeValue, both in order and in the boxed type it is
            // cast back to.
            Integer rankPosition = (Integer) in.readValue(Integer.class.getClassLoader());
            Integer rankParticipants = (Integer) in.readValue(Integer.class.getClassLoader());
            Long hiddenUntil = (Long) in.readValue(Long.class.getClassLoader());
            return new AssessmentResult(title, score, total, rankPosition, rankParticipants, hiddenUntil);
        }

        @Override
        public AssessmentResult[] newArray(int size) {
            // Gives the framework an array of the requested size filled with nulls.
            return new AssessmentResult[size];
        }
    };
}
