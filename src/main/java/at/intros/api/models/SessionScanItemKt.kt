@file:JvmName("SessionScanItemKt")

package at.intros.api.models

// dateEnd is in seconds
fun SessionScanItem.isInPast() = System.currentTimeMillis() > this.dateEnd * 1000
