/*
 * Lays out a RecyclerView as a linear list, but catches any exception thrown during a layout pass
 * instead of letting it propagate.
 */
package com.zenredor.ui.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WrapperLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        runCatching { super.onLayoutChildren(recycler, state) }
    }
}
