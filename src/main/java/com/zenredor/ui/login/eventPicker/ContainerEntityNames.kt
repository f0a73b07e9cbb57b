package com.zenredor.ui.login.eventPicker

import app.container.model.ContainerEntity

// The event picker reads an event's logo and start under these names.
val ContainerEntity.logoUrl: String? get() = thumbnailUrl
val ContainerEntity.startDate: Int? get() = dateStart
