package app.container.model

/**
 * Returns each extension's floorplanUrl, dropping nulls; null when extensions is null.
 */
fun ContainerEntity.extractExtensionNames(): List<String>? {
    return extensions?.mapNotNull { it.floorplanUrl }
}

/**
 * The same helper in the call form of Java-style callers (ContainerEntityUtils.extractExtensionNames(entity)).
 */
object ContainerEntityUtils {
    fun extractExtensionNames(entity: ContainerEntity): List<String>? = entity.extractExtensionNames()
}
