/*
 * Runs a container search screen: typing in the input, or pressing the keyboard's search action,
 * calls viewModel.search, and the LiveData it returns is observed and drawn into the RecyclerView
 * through the adapter. Other view-model streams fill the header text, recolour every view from the
 * selected container's theme, mark the selected id, toggle the progress overlay and close the
 * screen. Picking a row comes back through onContainerSelected and reaches the view model.
 * onViewCreated runs setupRecycler before observeViewModel, so the adapter is attached before any
 * data or colours reach it.
 */
package app.search

import app.base.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.model.IdResult
import translations.Translation
import app.ui.binding.ContainerSearchBinding
import app.ui.util.ViewStyler.setImageViewsDrawableTint as applyTint
import app.ui.util.applyTypeface
import app.ui.util.observeInPlaceOf
import app.ui.util.hideSoftInput
import app.ui.util.parseColorOrDefault
import app.ui.util.setHintColor
import app.ui.util.tintProgressBar
import app.ui.util.tintStartDrawables
import app.ui.util.toEditable
import com.zenredor.App

class ContainerSearchFragment : BaseFragment(), ContainerSelectListener {

    private val viewModel: SearchViewModel by viewModels()
    /**
     * Created on first use with this fragment as its selection listener; it receives items,
     * colours, empty-state texts and the selected id.
     */
    private val adapter by lazy { ContainerAdapter(this) }

    /**
     * Assigned in onCreateView, so every method that touches views may run only after that.
     */
    private lateinit var binding: ContainerSearchBinding

    /**
     * The LiveData of the latest query, handed to observeInPlaceOf so the next search can take its
     * place.
     */
    private var searchResults: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ContainerSearchBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModel()
        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        binding.clearButton.setOnClickListener { onClearClick(it) }
    }

    private fun onBackClick(view: View) {
        // fragmentManager is null when the fragment is not attached, and then the click does
        // nothing.
        fragmentManager?.popBackStack()
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed, so the keyboard treats other actions as usual. This
        // path trims the text, while the text watcher searches the raw text on every edit.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            view?.hideSoftInput()
            search(v.text.toString().trim())
            return true
        }
        return false
    }

    private fun onClearClick(view: View) {
        binding.searchInput.setText("")
    }

    /**
     * A null theme, when no container is selected, still reaches every parseColorOrDefault call,
     * so each view gets that function's fallback colour.
     */
    private fun applyTheme(theme: ContainerTheme?) = binding.apply {
        headerView.setBackgroundColor(theme?.headerBackground.parseColorOrDefault())
        applyTint(theme?.titleColor.parseColorOrDefault(), searchIcon)
        titleView.setTextColor(theme?.titleColor.parseColorOrDefault())
        searchContainer.setBackgroundColor(theme?.inputBackground.parseColorOrDefault())
        searchInput.apply {
            setBackgroundColor(theme?.inputBackground.parseColorOrDefault())
            tintStartDrawables(theme?.inputTextColor.parseColorOrDefault())
            setTextColor(theme?.inputTextColor.parseColorOrDefault())
            setHintColor(theme?.inputTextColor.parseColorOrDefault())
        }
        applyTint(theme?.inputTextColor.parseColorOrDefault(), clearIcon)
        recyclerView.setBackgroundColor(theme?.listBackground.parseColorOrDefault())
        progressBar.tintProgressBar(theme?.progressColor.parseColorOrDefault())
        // The adapter gets the same parsed colours, so the rows match the header and list
        // background.
        adapter.applyColors(
            listBackground = theme?.listBackground.parseColorOrDefault(),
            itemBackground = theme?.itemBackground.parseColorOrDefault(),
            itemTextColor = theme?.itemTitleColor.parseColorOrDefault(),
            itemSubtitleTextColor = theme?.itemSubtitleColor.parseColorOrDefault(),
            progressColor = theme?.progressColor.parseColorOrDefault(),
            accentColor = theme?.accentColor.parseColorOrDefault(),
        )
    }

    private fun observeViewModel() {
        viewModel.translation.observe(viewLifecycleOwner, ::applyHeaderState)
        viewModel.selectedContainer.observe(viewLifecycleOwner, ::onThemeChanged)
        viewModel.containers.observe(viewLifecycleOwner, ::onContainersUpdated)
        viewModel.searchError.observe(viewLifecycleOwner, ::onSearchError)
        viewModel.selectedId.observe(viewLifecycleOwner, ::onSelectedIdChanged)
        viewModel.switchEvent.observe(viewLifecycleOwner, ::onSwitchEvent)
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        // The watcher is added after the observers. The clear button's setText("") also fires it:
        // onTextChanged hides the button, then afterTextChanged runs search(""), and the button
        // shows again when the results arrive.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                search(s.toString())
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.clearButton.visibility =
                    if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    private fun applyHeaderState(translation: Translation) {
        binding.titleView.setText(translation.switchEvent)
        binding.searchInput.hint = translation.searchHint.orEmpty().toEditable()
        binding.subtitleView.text = translation.selectEventDescription
        adapter.setEmptyTitle(translation.emptyTitle)
        adapter.setEmptyMessage(translation.noSearchedEventsDescription)
    }

    private fun onThemeChanged(container: ContainerEntity?) {
        applyTheme(container?.containerConfig)
    }

    private fun onContainersUpdated(containers: List<ContainerEntity>) {
        showContainers(containers)
    }

    /**
     * Shows the same error state as an empty result, but the list's visibility is left as it was.
     */
    private fun onSearchError(error: String) {
        binding.loadingView.visibility = View.INVISIBLE
        binding.clearButton.visibility = View.VISIBLE
        binding.errorView.visibility = View.VISIBLE
    }

    /**
     * A null result or a null containerId leaves the adapter's selection unchanged; otherwise the
     * id is widened to Long.
     */
    private fun onSelectedIdChanged(id: IdResult?) {
        val value = id?.containerId
        if (value != null) {
            adapter.setSelectedId(value.toLong())
        }
    }

    /**
     * Pops every entry from the top of the activity's back stack down to and including the one
     * named "SwitchEvent".
     */
    private fun onSwitchEvent(event: Unit) {
        activity?.supportFragmentManager?.popBackStack(
            "SwitchEvent", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun onLoadingChanged(loading: Boolean) {
        // GONE takes the overlay out of layout, while loadingView elsewhere only becomes
        // INVISIBLE.
        binding.progressOverlay.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Besides the list setup, this also sets the typeface, and it runs before the observers.
     */
    private fun setupRecycler() {
        // Apply the app typeface to the title and the search input
        val typeface = App.instance.regularTypeface
        applyTypeface(typeface, binding.titleView, binding.searchInput)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun showContainers(containers: List<ContainerEntity>) = binding.apply {
        // Both branches hide the loader and show the clear button. An empty list shows errorView
        // and removes the list, and the adapter keeps its old items.
        if (containers.isEmpty()) {
            loadingView.visibility = View.INVISIBLE
            clearButton.visibility = View.VISIBLE
            errorView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            loadingView.visibility = View.INVISIBLE
            clearButton.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            adapter.setItems(containers as ArrayList<ContainerEntity>)
        }
    }

    /**
     * The loading state is shown at once and stays until showContainers or onSearchError replaces
     * it.
     */
    private fun search(text: String) = binding.apply {
        errorView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        clearButton.visibility = View.INVISIBLE
        // Each call observes the LiveData returned for this query, scoped to the view lifecycle,
        // so results stop arriving once the view is destroyed. The previous query's LiveData is
        // no longer observed.
        searchResults = viewModel.search(text).observeInPlaceOf(searchResults, viewLifecycleOwner, ::onContainersLoaded)
    }

    /**
     * Search results and the view model's containers stream are rendered by the same path.
     */
    private fun onContainersLoaded(containerEntities: List<ContainerEntity>) {
        showContainers(containerEntities)
    }

    /**
     * Called by the adapter when a row is chosen. The view model is expected to answer through
     * selectedId and switchEvent.
     */
    override fun onContainerSelected(container: ContainerEntity) {
        viewModel.selectContainer(container.id)
    }

    companion object

}
