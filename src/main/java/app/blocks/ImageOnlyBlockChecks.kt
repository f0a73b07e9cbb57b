package app.blocks

import app.blocks.BlockItem

object ImageOnlyBlockChecks {

    /**
     * Checks if a BlockItem is of type "image_only".
     *
     * @param item The BlockItem to check
     * @return true if the item type is "image_only", false otherwise
     */
    fun isImageOnly(item: BlockItem): Boolean {
        // Exact, case-sensitive match; every other type gets LinkBlockAdapter's icon layout.
        return item.type == "image_only"
    }

}
