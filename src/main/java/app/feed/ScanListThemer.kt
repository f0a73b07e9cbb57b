/*
 * Colours the scanned-list screen from an optional container theme in one pass: backgrounds,
 * loading animation, icon tints, text, the search field, then the list adapter's item colours.
 * Every colour goes through parseColorOrDefault, so a null theme or a missing field still yields a
 * colour. Item colours reach only an ItemListAdapter that is already attached, so call this after
 * the recycler view's adapter is set.
 */
package app.feed

import android.graphics.drawable.LayerDrawable
import app.container.model.ContainerTheme
import app.ui.binding.FragmentScannedListBinding
import app.ui.util.applyLottieColorFilter
import app.ui.util.parseColorOrDefault
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.ViewStyler.setLayerDrawableTints
import app.ui.util.ViewStyler.setTextViewsColor

object ScanListThemer {

    /**
     * Apply theme colors/drawables to the given views in ScannedListFragment.
     */
    fun applyTheme(
        binding: FragmentScannedListBinding,
        theme: ContainerTheme?
    ) {
        // Root containers / background
        binding.root.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor))
        // Root, toolbar and list share the main background, while the search bar and empty state
        // use the secondary one.
        binding.toolbar.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor))
        binding.searchBar.setBackgroundColor(parseColorOrDefault(theme?.secondaryBackgroundColor))
        binding.recyclerView.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor))
        binding.emptyState.root.setBackgroundColor(parseColorOrDefault(theme?.secondaryBackgroundColor))

        // Spinner style
        val spinner = binding.loadingAnimation
        // The loading animation is tinted with the accent colour.
        applyLottieColorFilter(spinner, parseColorOrDefault(theme?.accentColor))

        // Drawable tint for some ImageViews
        val primaryText = parseColorOrDefault(theme?.primaryTextColor)
        // The search and back icons take the primary text colour.
        setImageViewsDrawableTint(primaryText, binding.searchIcon, binding.backButton)

        setImageViewsDrawableTint(parseColorOrDefault(theme?.accentColor), binding.emptyState.emptyStateIcon)

        // TextView colors
        val accentColor = parseColorOrDefault(theme?.primaryTextColor)
        // Despite its name, this holds primaryTextColor, not accentColor.
        setTextViewsColor(accentColor, binding.titleText, binding.emptyState.emptyStateTitle)

        val placeholderColor = parseColorOrDefault(theme?.secondaryTextColor)
        setTextViewsColor(placeholderColor, binding.emptyState.emptyStateText, binding.subtitleText)

        // A hint & text color on the EditText
        val searchField = binding.globalSearchField
        // The hint uses the secondary text colour and typed text the primary one, matching the
        // other labels.
        searchField.setHintTextColor(parseColorOrDefault(theme?.secondaryTextColor))
        searchField.setTextColor(parseColorOrDefault(theme?.primaryTextColor))
        val containerColor = parseColorOrDefault(theme?.secondaryBackgroundColor)
        val borderColor = parseColorOrDefault(theme?.borderColor)
        // The safe cast gives null instead of throwing when the background is not a LayerDrawable.
        val containerDrawable = searchField.getBackground() as? LayerDrawable
        setLayerDrawableTints(containerColor, borderColor, containerDrawable)

        // Recycler items
        val rv = binding.recyclerView
        // Without an ItemListAdapter attached, the cast gives null and item colours are left
        // unchanged.
        val adapter = rv.adapter as? ItemListAdapter
        // List-specific theme fields map onto ColorScheme, the type the feed's view holders take
        // for row backgrounds, text, arrows, dividers and icon tints.
        adapter?.colors = ColorScheme(
            background        = parseColorOrDefault(theme?.listBackgroundColor),
            border= parseColorOrDefault(theme?.listBorderColor),
            titleText         = parseColorOrDefault(theme?.titleColor),
            subtitleText      = parseColorOrDefault(theme?.listSubtitleColor),
            divider           = parseColorOrDefault(theme?.listDividerColor),
            hyperlink         = parseColorOrDefault(theme?.listHyperlinkColor)
        )
    }
}
