package app.blocks

import app.blocks.BlockItem

/**
 * Exact, case-sensitive matches on the type string; a null or differently spelled type fails both
 * checks.
 */
object BlockTypeChecks {

    /**
     * Checks if a BlockItem is of type "company_image_and_description".
     *
     * @param item The BlockItem to check
     * @return true if the item type is "company_image_and_description", false otherwise
     */
    fun isCompanyImageAndDescription(item: BlockItem): Boolean {
        return item.type == "company_image_and_description"
    }

    /**
     * Checks if a BlockItem is of type "company_image_only".
     *
     * @param item The BlockItem to check
     * @return true if the item type is "company_image_only", false otherwise
     */
    fun isCompanyImageOnly(item: BlockItem): Boolean {
        return item.type == "company_image_only"
    }

}
