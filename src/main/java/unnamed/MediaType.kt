package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.quabenia.educationlibrary.R

/** The kind of course content a row shows, with the icon and the tint the plan draws it with. */
enum class MediaType(@JvmField @DrawableRes val iconRes: Int, @JvmField @ColorRes val colorRes: Int) {
    VIDEO(R.drawable.ic_video, R.color.brand_primary),
    PDF(R.drawable.ic_pdf, R.color.accent_amber),
    QUIZ(R.drawable.ic_quiz, R.color.logo_lilac),
    TEST(R.drawable.ic_test, R.color.error),
}
