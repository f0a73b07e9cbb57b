package torvonex

import androidx.fragment.app.DialogFragment

/**
 * Base of the meeting-limit sheet: shown as a dialog, so MainFragmentActivity.closeBottomSheet
 * dismisses it.
 */
abstract class BasePendingLimitsBottomSheetFragment : DialogFragment()
