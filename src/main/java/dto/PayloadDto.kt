package dto

/**
 * The payload of a server answer, as a response extractor hands it on.
 */
interface PayloadDto
