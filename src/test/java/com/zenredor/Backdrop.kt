package com.zenredor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/** The opaque colour a view is drawn on: its own plain background, or the nearest parent's. */
fun View.backdrop(): Int = (background as? ColorDrawable)?.color?.takeIf { Color.alpha(it) == 255 } ?: (parent as View).backdrop()
