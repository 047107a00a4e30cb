package unnamed

object AssessmentTypes {
    /** The type of that name; unknown names count as QUIZ. */
    @JvmStatic
    fun toAssessmentType(name: String): AssessmentType =
        AssessmentType.entries.firstOrNull { it.name == name } ?: AssessmentType.QUIZ
}
