package app.sync

/**
 * Response to an operations request.
 *
 * @property result The result of the request.
 * @property idTranslations Translations of operation ids (key: old id of operation on client, value: id assigned by server).
 * @property operations A list of operations pulled from the server.
 * @property retryAfterSeconds How many seconds to wait before resubmitting the operations.
 */
class OperationsResponse(
    val result: OperationsResult,
    val idTranslations: Map<String, String>? = null,
    val operations: List<Operation>? = null,
    val retryAfterSeconds: Int? = null
)
