/*
 * Shows one story group. Progress and content visibility follow the view model, each stories
 * emission replaces the child fragment in content, and messages show as toasts. A close event or
 * an unhandled back press tells the view model and removes the fragment.
 */
package com.selmetec.youla.stories.watch.group

import android.widget.Toast
import androidx.fragment.app.commit

class StoryGroupFragment : BaseMvvmFragment(
    R.layout.fr_story_group,
    false
) {
    private val binding: FrStoryGroupBinding by viewBinding(FrStoryGroupBinding::bind)
    private val viewModel: StoryGroupViewModel by viewModel()

    class Arguments(
        val source: Source,
    ) : FragmentArguments

    override fun setupViewModel() {
        viewModel.showProgress.observe(this) {
            binding.progress.visibility = it.boolToVisibility()
        }
        viewModel.showContent.observe(this) {
            binding.content.visibility = it.boolToVisibility()
        }
        viewModel.stories.observe(this) {
            childFragmentManager.commit {
                replace(R.id.content, StoriesFragment.createInstance(it))
            }
        }
        viewModel.showMessage.observe(this) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.onEvent.observe(this) { event ->
            handleEvent(event)
        }
    }

    /**
     * When onEvent.tryConsume() returns true, the back press counts as handled; otherwise the view
     * model is told, the fragment removes itself and false is returned.
     */
    override fun onBackPressedFromDispatcher(): Boolean {
        return when {
            viewModel.onEvent.tryConsume() -> true
            else -> false.also {
                viewModel.onBackPressed()
                remove()
            }
        }
    }

    private fun handleEvent(event: Event) {
        // Only CloseEvent is acted on; other events are ignored.
        when(event) {
            is CloseEvent -> {
                viewModel.onBackPressed()
                remove()
            }
        }
    }

    companion object {
        fun createInstance(arguments: Arguments): StoryGroupFragment {
            return StoryGroupFragment().apply { arguments(arguments) }
        }
    }
}
