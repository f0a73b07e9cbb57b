package app.container.model

/**
 * Returns each extension's floorplanUrl, dropping nulls; null when extensions is null.
 */
fun ContainerEntity.extractExtensionNames(): List<String>? {
    return extensions?.mapNotNull { it.floorplanUrl }
}
