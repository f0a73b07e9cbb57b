package databinding

/** The agenda's confirmation sheet uses the one confirmation layout's binding. */
typealias ConfirmationBottomSheetBinding = app.ui.binding.ConfirmationBinding
