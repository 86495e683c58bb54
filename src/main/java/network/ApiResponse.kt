package network

/**
 * The server's envelope: every body, success or error, carries its payload under "data".
 */
class ApiResponse<T>(val data: T)
