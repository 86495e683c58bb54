package network

import java.io.IOException

/**
 * Thrown when a request cannot be sent because the device has no connection.
 */
class NoConnectionException : IOException("No internet connection")
