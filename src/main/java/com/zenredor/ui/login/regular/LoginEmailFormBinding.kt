package com.zenredor.ui.login.regular

import app.ui.binding.LoginEmailBinding

/** The e-mail screen's name for its form binding. */
typealias EditFormBinding = LoginEmailBinding
