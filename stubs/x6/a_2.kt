// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: the plan view (base of com.lannelio.fplan.SharedFplanView). The real view runs the
// plan page in its WebView; the stand-in also reads the plan's data ({"exhibitors": [{"id",
// "name"}]}) from the plan URL (through the stand-in server setting) and lists the exhibitors, so one can be chosen: the event
// listener hears onItemSelected(id, index, name) as it would from the page.
package x6

import A6.a_2 as UrlUtils
import C6.i_2 as PlanViewState
import C6.k_2
import C6.o_2
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lannelio.fplan.views.i_2
import floorplan.PlanConfig
import floorplan.PlanLoaded
import java.net.URL
import org.json.JSONObject

open class a_2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var webView: i_2? = null
    private var request: o_2? = null
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private var planState: PlanViewState = PlanViewState.Initializing

    init {
        addView(ScrollView(context).apply { addView(list) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadFromUrl(url: String, eventConfig: PlanConfig) = load(o_2(url, null, eventConfig), null)

    /** A plan kept for offline use, shown from its saved page. */
    fun loadFromResult(result: k_2?, queryParams: String, eventConfig: PlanConfig) {
        val plan = result ?: return
        load(o_2("https://${plan.domain}.lannelio.com/?$queryParams", queryParams, eventConfig), plan.path)
    }

    private fun load(request: o_2, offlinePath: String?) {
        if (m(request) != true) return
        this.request = request
        val view = p(context)
        webView = view
        n(view)
        if (offlinePath != null) u(view, offlinePath, request.url) else z(view, request.url)
        loadExhibitors(request)
    }

    fun release() {
        webView?.let {
            x(it)
            r(it)
        }
        webView = null
    }

    /** Whether the request may load; false stops it. */
    protected open fun m(request: o_2): Boolean? = true

    /** Binds the page's JavaScript bridge to this view. */
    protected open fun n(webView: i_2) {
        webView.getJavascriptInterface()?.m(this)
    }

    protected open fun p(context: Context): i_2 = i_2(context)

    /** Lets go of the page view. */
    protected open fun r(webView: i_2) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    /** Shows a plan saved for offline use. */
    protected open fun u(webView: i_2, path: String, url: String) {
        setState(PlanViewState.Loading)
        webView.loadUrl("file://$path")
        l(UrlUtils.k(url))
        a()
    }

    /** Unbinds the page's JavaScript bridge. */
    protected open fun x(webView: i_2) {
        webView.getJavascriptInterface()?.m(null)
    }

    /** Shows the plan from its URL. */
    protected open fun z(webView: i_2, url: String) {
        setState(PlanViewState.Loading)
        webView.loadUrl(url)
        l(UrlUtils.k(url))
        a()
    }

    /** A failed request: the view's state is the error. */
    protected fun i(code: Int, message: String, request: o_2) {
        setState(PlanViewState.Error)
        list.addView(TextView(context).apply { text = "$message ($code)" })
    }

    fun setState(state: PlanViewState) {
        planState = state
    }

    fun getState(): PlanViewState = planState

    /** Applies the plan's query (such as a selected exhibitor) to the page. */
    protected fun l(query: String) {
        webView?.evaluateJavascript("window.fplanQuery && window.fplanQuery('$query')", null)
    }

    /** The plan is ready. */
    protected fun a() {
        setState(PlanViewState.Ready)
        request?.config?.eventListener?.onReady()
    }

    private fun loadExhibitors(request: o_2) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val exhibitors = runCatching {
                val json = JSONObject(URL(app.api.ServerSetting.url(request.url)).readText()).getJSONArray("exhibitors")
                (0 until json.length()).map { json.getJSONObject(it).let { e -> e.optString("id") to e.optString("name") } }
            }.getOrDefault(emptyList())
            main.post {
                list.removeAllViews()
                exhibitors.forEachIndexed { index, (id, name) ->
                    list.addView(TextView(context).apply {
                        text = name
                        setPadding(24, 24, 24, 24)
                        setOnClickListener { request.config?.eventListener?.onItemSelected(id, index, name) }
                    })
                }
                request.config?.eventListener?.onPlanLoaded(PlanLoaded(request.url))
            }
        }.start()
    }
}
