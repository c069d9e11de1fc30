/*
 * Shows the categories of one book, whose id comes from the fragment arguments, in a list fed by a
 * view model. onCreate parses the arguments and builds the view model for that id. onCreateView
 * then inflates the layout and wires observers that push the request state into the binding and
 * the category list into the adapter. The retry button on the error view asks the view model to
 * fetch the categories again.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.CategoryListAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentCategoriesBinding
import net.privevo.reader.viewmodel.CategoriesViewModel

class CategoriesFragment : BaseFragment(TrackingScreenName.CATEGORIES_LIST) {
    /**
     * Set only in onCreate when arguments exist. subscribeUi reads it, so the fragment needs
     * arguments before its view is created.
     */
    lateinit var categoriesViewModel: CategoriesViewModel
    lateinit var bookId: String

    val adapter = CategoryListAdapter(R.layout.list_item_category)

    var binding: FragmentCategoriesBinding? = null

    private fun subscribeUi(binding: FragmentCategoriesBinding) {

        /////// categories list ///////
        adapter.apply {
            container = binding.categoriesView
        }

        categoriesViewModel.apply {
            requestState.observe(viewLifecycleOwner, { requestState ->
                binding.requestState = requestState
            })

            categoriesList.observe(viewLifecycleOwner, { categoriesList ->
                adapter.list = categoriesList ?: emptyList()
            })
        }

        binding.loadingState.apply {
            errorRetryButton.setOnClickListener {
                categoriesViewModel.getCategories()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = CategoriesFragmentArgs.fromBundle(it)
            bookId = args.bookId
            categoriesViewModel = InjectorUtils.getCategoriesViewModel(bookId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentCategoriesBinding.inflate(inflater)
        subscribeUi(binding)
        return binding.root
    }
}
