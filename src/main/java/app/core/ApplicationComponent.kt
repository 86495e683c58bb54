package app.core

import app.data.repository.HeatmapRepository
import app.data.repository.MessageRepository
import app.data.repository.RideRepository
import app.data.repository.DeviceInfoStore
import app.data.repository.LoyaltyRepository
import app.data.repository.SupportTicketRepository
import app.data.repository.PaymentRepository
import analytics.AnalyticsAgent
import android.content.Context
import app.data.repository.AppUpdateRepository
import app.data.repository.AuthRepository
import app.data.repository.CreditRepository
import app.data.repository.SettlementRepository
import app.data.repository.UserSessionRepository
import app.data.repository.ZoneConfigRepository
import app.di.ComponentScopeTree
import app.di3.AppDependencies
import app.driver.events.ServerConnectionEvent
import errors.ErrorParser
import executor.PostExecutionThread
import executor.UseCaseExecutor
import feedback.DriveRatingNavigator
import io.github.inflationx.calligraphy3.CalligraphyConfig
import rx.events.RxEventSource
import startup.GetInitialData

/**
 * Application-wide Dagger component over app.di2's AppModule, DomainModule and NetworkModule
 * (implementation: DaggerApplicationComponent). Root of the component scope tree; the screen
 * components take their bindings from the provision methods below.
 */
interface ApplicationComponent {

    fun scopeTree(): ComponentScopeTree

    /**
     * What Dagger hands over to Koin.
     */
    fun appDependencies(): AppDependencies

    fun context(): Context

    fun analyticsAgent(): AnalyticsAgent

    fun driveRatingNavigator(): DriveRatingNavigator

    fun getInitialData(): GetInitialData

    fun appUpdateRepository(): AppUpdateRepository

    fun authRepository(): AuthRepository

    fun userSessionRepository(): UserSessionRepository

    fun errorParser(): ErrorParser

    fun useCaseExecutor(): UseCaseExecutor

    fun postExecutionThread(): PostExecutionThread

    fun calligraphyConfig(): CalligraphyConfig

    /**
     * The revenue screen's repositories.
     */
    fun creditRepository(): CreditRepository

    fun settlementRepository(): SettlementRepository

    /**
     * The support, loyalty, payment and sign-in screens' repositories.
     */
    fun paymentRepository(): PaymentRepository

    fun supportTicketRepository(): SupportTicketRepository

    fun loyaltyRepository(): LoyaltyRepository

    fun rideRepository(): RideRepository

    fun deviceInfoStore(): DeviceInfoStore

    /**
     * The home screen's heatmap and inbox.
     */
    fun heatmapRepository(): HeatmapRepository

    fun messageRepository(): MessageRepository

    /** The server connection checks' results, told on home. */
    fun serverConnectionEvents(): RxEventSource<ServerConnectionEvent>

    /**
     * The settings screen's zone list.
     */
    fun zoneConfigRepository(): ZoneConfigRepository
}
