package repository

/** Feedback data kept on the device. */
interface FeedbackDataRepository
