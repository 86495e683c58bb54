package data

import repository.FeedbackDataRepository

/** Default [FeedbackDataRepository]. */
class FeedbackDataRepositoryImpl : FeedbackDataRepository
