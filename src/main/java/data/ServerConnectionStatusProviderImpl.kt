package data

import app.data.repository.ServerConnectionStatusProvider
import io.reactivex.Completable
import taxi.tap30.api.ConnectionCheckApi

/** Asks the server on every subscription; completes while it is reachable. */
class ServerConnectionStatusProviderImpl(private val connectionCheckApi: ConnectionCheckApi) : ServerConnectionStatusProvider {

    override fun getConnectionToServerStatus(): Completable = connectionCheckApi.checkConnection()
}
