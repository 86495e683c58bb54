package rideproposal

import org.koin.dsl.module

/**
 * Koin definitions of the ride-proposal feature; its navigator is declared in app.di3's AppModule.
 */
val rideProposalModule = module { }
