package app.talritia

import org.koin.dsl.module

/**
 * Koin definitions of the ride rating.
 */
val talriTiaModule = module { }
