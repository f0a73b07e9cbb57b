/*
 * Lists sort options in a themed screen and reports choices back through fragment results. Colors
 * and texts come from SortViewModel LiveData. Each container emission recolors the header and
 * rebuilds the option list, and each list emission refreshes the adapter's items, selection and
 * colors. Tapping a row stores the choice, rebuilds the list and posts a filters-changed result.
 * The back and apply buttons both post a sort-request result and navigate back.
 */
package sort

import app.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import at.intros.api.models.SortOption
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import app.container.model.ContainerTheme
import app.ui.binding.SortFragmentBinding
import app.ui.util.TypefaceApplier
import app.ui.util.parseColorOrDefault
import app.ui.util.ViewStyler.setImageViewsDrawableTint
import app.ui.util.ViewStyler.setViewsTint

class SortFragment : BaseFragment() {
    companion object

    /**
     * Set in onCreateView; every helper called from onViewCreated uses it, so none of them may run
     * earlier.
     */
    private lateinit var binding: SortFragmentBinding
    private val viewModel: SortViewModel by viewModels()
    private val sortAdapter: SortAdapter by lazy {
        // Created on first access, with sortFilterClicked as the row tap callback.
        SortAdapter(::sortFilterClicked)
    }
    private val isGroupSorted: Boolean by lazy {
        // False when there are no arguments or the key is absent; decides whether the group option
        // heads the list.
        arguments?.getBoolean("ARGS_IS_GROUP_SORTED") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SortFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindTheme()
        setupClickListeners()
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Runs for the current container and for each later change. The header is recolored first,
        // then the list is rebuilt, which in turn fires the getSelectedFilter observer.
        viewModel.getContainer().observe(viewLifecycleOwner) { container ->
            bindFilterHeader(container?.containerConfig)
            viewModel.buildSortList(isGroupSorted)
        }
        viewModel.getTranslations().observe(viewLifecycleOwner) { translation ->
            binding.titleText.text = translation.sortTitle()
            binding.applyButton.text = translation.applySortText()
        }
        viewModel.getSelectedFilter().observe(viewLifecycleOwner) { sortOptions ->
            sortAdapter.setSortOptions(viewModel.getSelectedSortOption(), sortOptions)
            val container = viewModel.getContainer().value
            // Row colors come from the container value current when the list arrives; a null
            // container passes null into parseColorOrDefault.
            val bgColor = container?.containerConfig?.listBackgroundColor().parseColorOrDefault()
            val textColor = container?.containerConfig?.listTextColor().parseColorOrDefault()
            sortAdapter.setColors(bgColor, textColor)
        }
    }

    private fun setupRecyclerView() {
        binding.sortRecyclerView.apply {
            adapter = sortAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun bindFilterHeader(containerTheme: ContainerTheme?): SortFragmentBinding =
        with(binding) {
            root.setBackgroundColor(
                containerTheme?.backgroundColor().parseColorOrDefault(),
            )
            header.setBackgroundColor(
                containerTheme?.headerBackgroundColor().parseColorOrDefault(),
            )

            titleText.setTextColor(
                containerTheme?.headerTextColor().parseColorOrDefault(),
            )
            // The back icon shares the title's text color.
            setImageViewsDrawableTint(
                containerTheme?.headerTextColor().parseColorOrDefault(),
                backIcon,
            )

            setViewsTint(
                containerTheme?.buttonColor().parseColorOrDefault(),
                applyButton,
            )
            applyButton.setTextColor(
                containerTheme?.buttonTextColor().parseColorOrDefault(),
            )
            this
        }

    private fun setupClickListeners(): SortFragmentBinding =
        binding.apply {
            // Back and apply act the same: neither changes the selection, which each row tap has
            // already stored.
            backButton.setOnClickListener {
                showSortDialog()
            }
            applyButton.setOnClickListener {
                showSortDialog()
            }
        }

    private fun showSortDialog() {
        // The result is posted before navigating back. The cast yields null when the host is not
        // MainFragmentActivity, and then the screen stays open.
        setFragmentResult(
            "DO_LIST_SORT_REQUEST_KEY",
            bundleOf(
                "DO_LIST_SORT_BUNDLE_KEY" to true,
            ),
        )
        (activity as? MainFragmentActivity)?.navigateBack()
    }

    private fun bindTheme() =
        binding.apply {
            TypefaceApplier.applyTypeface(
                App.instance.boldTypeface,
                titleText,
            )
            TypefaceApplier.applyTypeface(
                App.instance.regularTypeface,
                applyButton,
            )
        }

    private fun sortFilterClicked(sortFilter: SortOption) {
        // Select first, then rebuild: the rebuild emits through getSelectedFilter, whose observer
        // reads the new selection and redraws the checkmarks.
        viewModel.selectSortOption(sortFilter)
        viewModel.buildSortList(isGroupSorted)
        // This is sent on every tap, even when the tapped option was already selected.
        setFragmentResult(
            "SELECTED_FILTERS_CHANGED_REQUEST_KEY",
            bundleOf(
                "SELECTED_FILTERS_CHANGED_BUNDLE_KEY" to true,
            ),
        )
    }
}
