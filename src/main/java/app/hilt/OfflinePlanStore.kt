package app.hilt

import android.content.Context
import app.blocks.BlockEntity
import app.blocks.BlockEntityUtils
import com.lannelio.fplan.views.h_2
import app.container.model.ContainerEntity
import app.container.model.ContainerEntityUtils
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import offline.OfflinePlanManager
import offlinecallbacks.OfflinePlanListener
import offlinedata.OfflinePlan

/**
 * Saves offline copies of the plans that catalog pages point to and keeps only the newest
 * version of each domain.
 */
class OfflinePlanStore(
    context: Context,
    private val offlinePlanManager: OfflinePlanManager = h_2.s(context),
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : RemoteBridge {

    /** Save jobs in progress, keyed by domain; a domain already present is not saved again. */
    private val pendingPlans = ConcurrentHashMap<String, Deferred<Unit>>()

    /** Guards registering the save jobs in [dispatch]. */
    private val mutex = Mutex()

    /**
     * Saves the plan of every distinct domain found in [entity] and [blocks] and waits until all
     * of these saves are done.
     */
    override suspend fun dispatch(
        entity: ContainerEntity,
        blocks: List<BlockEntity>,
    ) = withContext(ioCoroutineContext) {
        // Extension names from the container and from every block; a null result from either
        // extractor counts as no names.
        val urls = ContainerEntityUtils.extractExtensionNames(entity).orEmpty() +
            blocks.flatMap { BlockEntityUtils.extractExtensionNames(it).orEmpty() }
        // Only registering is locked and the awaiting happens outside, so a concurrent call blocks
        // just briefly. When it finds a domain already pending, it waits on that existing job
        // instead of starting a second save.
        mutex.withLock {
            urls.distinct()
                .mapNotNull { url ->
                    extractDomainKey(url)?.let { domain ->
                        pendingPlans.computeIfAbsent(domain) { launchPlanFetch(this@withContext, domain) }
                    }
                }
        }.awaitAll()
        // Returns Unit rather than the List<Unit> from awaitAll.
        Unit
    }

    /** Removes every stored plan of [domain]'s domain whose version is below the highest one. */
    override fun report(domain: String?) {
        val host = extractDomainKey(domain ?: return) ?: return
        val versions = offlinePlanManager.getAllOfflinePlansFromCache().filter { it.domain == host }
        val latestVersion = versions.maxOfOrNull { it.version } ?: return
        for (plan in versions) {
            // Plans at the highest version stay, including several that share it.
            if (plan.version < latestVersion) offlinePlanManager.deleteOfflinePlan(plan)
        }
    }

    /**
     * The stored plan for [location]'s domain with the highest version, or null.
     */
    override fun resolve(location: String?): OfflinePlan? {
        val host = extractDomainKey(location ?: return null) ?: return null
        return offlinePlanManager.getAllOfflinePlansFromCache()
            .filter { it.domain == host }
            .maxByOrNull { it.version }
    }

    /** Saves the plan of [domain] in [scope] and then frees its slot in [pendingPlans]. */
    private fun launchPlanFetch(
        scope: CoroutineScope,
        domain: String,
    ): Deferred<Unit> = scope.async {
        // Both listener outcomes are ignored, so the slot is freed either way and a later dispatch
        // can save this domain again.
        savePlan(domain)
        pendingPlans.remove(domain)
    }

    private fun savePlan(domain: String) {
        offlinePlanManager.saveOfflinePlan(domain, object : OfflinePlanListener {
            override fun onFailure(message: String?) {}

            override fun onSuccess(plan: OfflinePlan?) {}
        })
    }

    /** Registry key for a catalog URL: the subdomain of its `<domain>.lannelio.com` host. */
    private fun extractDomainKey(location: String): String? {
        // Without ".lannelio.com" the whole string is kept, so the key becomes its last path
        // segment.
        val host = location.substringBefore(".lannelio.com")
        val domain = host.substringAfterLast("/")
        return domain.takeIf { it.isNotEmpty() }
    }
}
