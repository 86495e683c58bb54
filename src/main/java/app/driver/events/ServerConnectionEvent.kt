package app.driver.events

import taxi.tap30.driver.core.entity.ServerConnectionStatus

/** The aggregated result of the latest server connection checks. */
data class ServerConnectionEvent(val status: ServerConnectionStatus)
