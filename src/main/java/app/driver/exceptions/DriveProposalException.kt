package app.driver.exceptions

/** A ride proposal request that failed. */
class DriveProposalException(cause: Throwable) : Exception(cause)
