package app.sync

/**
 * One change queued on the client and sent to the server; id is the client's id for it, which the
 * server may replace (OperationsResponse.idTranslations).
 */
open class Operation(val id: String)
