package app.talritia

/**
 * The driver's rating of a ride's passenger: good or bad.
 */
typealias Rate = feedback.Rating
