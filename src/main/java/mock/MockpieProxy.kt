package mock

import javax.inject.Inject

/**
 * Proxy to the mock server used by debug builds; this build talks to the real server, so it holds
 * nothing.
 */
class MockpieProxy @Inject constructor()
