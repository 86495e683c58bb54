package location

import executor.PostExecutionThread
import executor.UseCaseExecutor
import store.WalletStore

/** Location updater bound in the application component; nothing calls it yet. */
class LocationUpdater(
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread,
    private val walletStore: WalletStore
)
