package app.items;

import java.util.List;

/**
 * Combines java.util.List with Kotlin's read-only collection marker and declares no members of its own.
 */
public interface ItemList extends List ,kotlin.jvm.internal.markers.KMappedMarker{}
