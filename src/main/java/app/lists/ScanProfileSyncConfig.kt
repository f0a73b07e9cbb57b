/*
 * Parameters for one scan profile sync request, starting at page one.
 */
package app.lists

data class ScanProfileSyncConfig(
        val listType: ListType,
        val searchText: String = "",
        val page: Int = 1,
        val cleanData: Boolean = false){
}
