package com.zenredor.database.entity.userfeed

/** A row of the UserFeedBlockItems table: the one block-item class, app.blocks.BlockItem. */
typealias UserFeedBlockItemEntity = app.blocks.BlockItem
