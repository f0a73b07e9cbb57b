package com.zenredor.ui.login.badge

import app.ui.binding.CreatePasswordFormBinding

/** The create-password screen's name for its form binding. */
typealias FormBinding = CreatePasswordFormBinding
