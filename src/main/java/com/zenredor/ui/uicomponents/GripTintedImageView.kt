package com.zenredor.ui.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView of the login and form screens whose drawable is tinted by the screens (setColorFilter /
 * imageTintList through ViewStyler).
 */
class GripTintedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
