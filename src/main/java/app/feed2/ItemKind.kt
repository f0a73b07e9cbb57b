package app.feed2

import app.blocks.BlockItem

enum class ItemKind() {
    THING,
    SESSION,
    MEETING,
    CAROUSEL_BANNER;

    companion object {
        /**
         * Order decides overlaps; null or unrecognised items fall back to MEETING.
         */
        fun BlockItem?.typeOf(): ItemKind {
            return when {
                this != null && this.isThing() -> THING
                this != null && this.isSession() -> SESSION
                this != null && this.isCarouselBanner() -> CAROUSEL_BANNER
                else -> MEETING
            }
        }

        /** The kind of a feed row, as the feed adapter and the feed screen ask for it. */
        fun from(item: BlockItem?): ItemKind = item.typeOf()

        fun fromItem(item: BlockItem?): ItemKind = item.typeOf()
    }
}
