package rating

/** Holder for rating data, built by the Dagger module. */
class RatingStore
