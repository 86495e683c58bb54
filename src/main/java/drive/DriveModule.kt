package drive

import org.koin.dsl.module

/**
 * Koin definitions of the in-ride feature.
 */
val driveModule = module { }
