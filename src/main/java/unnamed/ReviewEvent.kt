package unnamed

/** A finished test's result, opened for review (course detail's toReview). */
class ReviewEvent(@JvmField val result: AssessmentResult) : CourseProgressEvent()
