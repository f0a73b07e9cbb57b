package com.zenredor.ui.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Overlay view of the barcode scanner screen (BarcodeScanBinding.barcodeBox), drawn over the
 * camera preview.
 */
class BarcodeBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
