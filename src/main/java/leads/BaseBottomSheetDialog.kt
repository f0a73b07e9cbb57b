package leads

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the lead-qualification choice sheets; MainFragmentActivity shows it as a dialog and
 * closeBottomSheet dismisses it.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment()
