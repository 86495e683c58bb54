package dto

/**
 * The {"data": ...} envelope around every successful server answer.
 */
class ResponseDto<T>(val data: T)
