/*
 * Keeps one static view instance shared by every SharedFplanView. It is created on the first call
 * to p, and later calls only give it the new context. The overrides refuse a load while the shared
 * view is attached to another parent, and they pass this host or null to the view's JavaScript
 * interface object through m. They also skip the superclass work of r. When the view already shows
 * a page with the same base location, they reset state to Initializing instead of passing the load
 * to the superclass.
 */
package com.lannelio.fplan;

import C6.o_2;

import android.content.Context;
import android.util.AttributeSet;

import com.lannelio.fplan.views.i_2;
import com.lannelio.fplan.views.y_2;

import x6.a_2;

public class SharedFplanView extends a_2 {
    /**
     * Static, so it outlives any single host and is reused by each one.
     */
    private static i_2 sharedView;

    public SharedFplanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Boolean m(o_2 request) {
        // Refuses the request when the shared view is attached to a parent other than this host. A
        // detached view, or one already inside this host, goes on to super.
        if (sharedView != null && sharedView.getParent() != null && sharedView.getParent() != this) {
            i(-1, "ERROR_CANNOT_LOAD_MULTIPLE_PLANS_AT_ONCE", request);
            return false;
        }
        return super.m(request);
    }

    @Override
    protected void n(i_2 webView) {
        y_2 javascriptInterface = webView.getJavascriptInterface();
        // When the view has an interface object, this host is passed to it through m and super.n
        // is skipped. super.n runs only when there is no such object.
        if (javascriptInterface != null) {
            javascriptInterface.m(this);
            return;
        }

        super.n(webView);
    }

    @Override
    protected i_2 p(Context context) {
        if (sharedView == null) {
            sharedView = super.p(context);
        } else {
            sharedView.setContext(context);
        }
        return sharedView;
    }

    @Override
    protected void r(i_2 webView) {
        // do nothing
    }

    @Override
    protected void u(i_2 webView, String path, String url) {
        String loadedUrl = webView.getUrl();
        if (loadedUrl == null || loadedUrl.isEmpty() || loadedUrl.equalsIgnoreCase("about:blank")) {
            super.u(webView, path, url);
            return;
        }

        String filePath = "file://" + path;

        String loadedUrlBase = null;
        String filePathBase = null;
        try {
            // If either string lacks index.html, indexOf gives -1 and substring throws. The catch
            // leaves that base null, which sends the load to super below.
            loadedUrlBase = loadedUrl.substring(0, loadedUrl.indexOf("index.html"));
            filePathBase = filePath.substring(0, filePath.indexOf("index.html"));

        } catch (Exception ignore) {
            // do nothing
        }

        if (loadedUrlBase == null || filePathBase == null || loadedUrlBase.isEmpty() || filePathBase.isEmpty() || !loadedUrlBase.equalsIgnoreCase(filePathBase)) {
            super.u(webView, path, url);
            return;
        }
        setState(C6.i_2.Initializing);
        l(url);
        a();
    }

    @Override
    protected void x(i_2 webView) {
        y_2 javascriptInterface = webView.getJavascriptInterface();
        if (javascriptInterface != null) {
            // Passes null through m, the counterpart to n passing this host.
            javascriptInterface.m(null);
        }
    }

    /**
     * Same reuse check as u, but both bases come from A6.a_2.g, applied to the loaded URL and the
     * new URL. l then receives A6.a_2.k(url) instead of the whole URL.
     */
    @Override
    protected void z(i_2 webView, String url) {
        if (webView.getUrl() == null || webView.getUrl().isEmpty() || webView.getUrl().equalsIgnoreCase("about:blank")) {
            super.z(webView, url);
            return;
        }

        String loadedUrlBase = null;
        String filePathBase = null;
        try {
            loadedUrlBase = A6.a_2.g(webView.getUrl());
            filePathBase = A6.a_2.g(url);

        } catch (Exception ignore) {
            // do nothing
        }

        if (loadedUrlBase == null || filePathBase == null || loadedUrlBase.isEmpty() || filePathBase.isEmpty() || !loadedUrlBase.equalsIgnoreCase(filePathBase)) {
            super.z(webView, url);
            return;
        }

        String query = A6.a_2.k(url);
        // reset state to Initializing
        setState(C6.i_2.Initializing);
        l(query);
        a();
    }
}
