// Stand-in for the camera frame analyzer with its barcode decoder (CameraX ImageAnalysis + a
// barcode-decoding library): there is no camera under Robolectric. It puts a text field into the
// preview area; a code put there whole (the start command's `type`, a paste) or typed and confirmed
// (the keyboard's done/enter key) is handed to the screen as the decoded Barcode, as the real
// decoder hands on each code it reads.
package app.scanner

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

class BarcodeAnalyzer(private val onBarcode: (Barcode) -> Unit) {

    fun attach(preview: ViewGroup) {
        val input = EditText(preview.context).apply {
            hint = "barcode"
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { view, actionId, event ->
                val confirmed = actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER
                val code = view.text?.toString()?.trim().orEmpty()
                if (confirmed && code.isNotEmpty()) {
                    onBarcode(Barcode(code))
                    view.text = ""
                }
                confirmed
            }
            addTextChangedListener(object : TextWatcher {
                private var whole = false
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    whole = start == 0 && before == 0 && count > 1 && count == s?.length
                }
                override fun afterTextChanged(s: Editable?) {
                    val code = s?.toString()?.trim().orEmpty()
                    if (!whole || code.isEmpty()) return
                    whole = false
                    onBarcode(Barcode(code))
                    post { text = null }
                }
            })
        }
        preview.addView(input, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
