// Stand-in for the connection-check endpoint: answers whenever the server runs.
package backend

object ConnectionRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/connection/check") { ok() }
    }
}
