package com.zenredor.ui.login

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.container.model.ContainerTheme

// The login activity reads the event colour and sets its graph under these names.
val ContainerTheme.colorHex: String? get() = themeColor

fun NavController.setGraph(graph: NavGraph) = setGraph(graph, null)
