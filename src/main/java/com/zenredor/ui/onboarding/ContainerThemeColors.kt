package com.zenredor.ui.onboarding

import app.container.model.ContainerTheme

// The onboarding host colours the status bar with the event colour under this name.
val ContainerTheme.color: String? get() = themeColor
