/*
 * Pairs an optional scan with the status describing how its lookup ended.
 */
package app.chat

import at.intros.api.models.Scan
import app.status.ScanStatus

data class ScanResult(val scan: Scan?, val status: ScanStatus)
