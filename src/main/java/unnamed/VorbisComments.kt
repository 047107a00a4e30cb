package unnamed

/**
 * What MainActivity keeps for the free-month offer: the survey repository the claim goes through.
 */
class VorbisComments(@JvmField val surveyRepository: SurveyRepository)
