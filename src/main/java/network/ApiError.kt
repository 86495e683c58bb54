package network

/**
 * The payload of an error body: a machine code (e.g. CANNOT_CHANGE_STATUS_TO_ONLINE_BECAUSE_OF_YOUR_NEGATIVE_CREDIT)
 * and a message meant for the user, which may be missing.
 */
class ApiError(val code: String, val message: String?)
