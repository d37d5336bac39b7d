/*
 * Builds the list of rows for a version console screen and hands it to the base console fragment.
 * loadItems reads asset names from the versions folder and entries from an XML source, both on the
 * IO dispatcher. It then adds the rows in a fixed order: two XML-backed values (only when entries
 * exist), one row per asset name, then four resource-string rows. Each row type overrides
 * fetchState to produce its summary text when asked. onCreateDataBinding must set binding before
 * getRecyclerView or onActivityCreated read it.
 */
package app.props.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.AssetPaths
import app.props.databinding.FragmentVersionConsoleBinding
import app.text.decrypt.StringDecryptor as SecondaryStringDecryptor
import app.text.decrypt.StringDecryptor
import app.ui.launch.XmlDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionConsoleFragment : AbsConsoleFragment() {

    companion object {
        /**
         * An empty Bundle is attached so arguments is never null for this fragment.
         */
        fun newInstance() = VersionConsoleFragment().apply { arguments = Bundle() }
    }

    // Splits a "title-summary" entry into its title and summary parts
    private class DashSplitSequence(sequence: CharSequence) : CheckableConsoleItem(sequence) {
        override suspend fun fetchState(): CharSequence {
            // Example: "arm64-v8a" gives dashIndex 5, so the title becomes "arm64" and the summary
            // "v8a"; only the first dash splits, and later dashes stay in the summary.
            val dashIndex = title.indexOf('-')
            if (dashIndex != -1) {
                val subTitle = title.subSequence(0, dashIndex)
                val subSummary = title.subSequence(dashIndex + 1, title.length)
                // The title is overwritten here, so calling fetchState again splits the already
                // shortened title.
                title = subTitle
                return subSummary
            }
            // With no dash, the title is left unchanged and the existing summary is returned.
            return summary
        }
    }

    // Resolves the title as a resource name of this package
    private class ResourceStringSequence(private val context: Context, sequence: String) :
        CheckableConsoleItem(sequence) {
        override suspend fun fetchState(): CharSequence {
            // getIdentifier returns 0 when no resource matches, which maps to an empty summary
            // rather than an exception.
            val id = context.resources.getIdentifier(
                title.toString(), SecondaryStringDecryptor.decrypt(byteArrayOf(), 23), context.packageName
            )
            return if (id != 0) context.resources.getString(id) else ""
        }
    }

    private class DeferredValueSequence(
        sequence: CharSequence, private val element: XmlDataSource, private val key: String
    ) : CheckableConsoleItem(sequence) {
        override suspend fun fetchState(): CharSequence {
            // The value is looked up in the XML source each time state is fetched, not when the
            // row is built.
            return element.getValue(key)
        }
    }

    private var cacheMap: HashMap<Any, Any>? = null

    private lateinit var binding: FragmentVersionConsoleBinding
    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onCreateDataBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        // Inflates without attaching to the parent and stores the binding for later use.
        return FragmentVersionConsoleBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(StringDecryptor.decrypt(byteArrayOf(), 233))
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()
        // assets.list may return null, which the later null-safe uses treat as no asset rows.
        val abiArray = withContext(Dispatchers.IO) {
            activity.assets.list(AssetPaths.versionsPath())
        }

        // The capacity is only a starting size; for 3 assets it is 5, and the list grows as the
        // XML and resource rows push past it.
        val result = ArrayList<ConsoleItem>(2 + (abiArray?.size ?: 0))

        val xmlDataSource = XmlDataSource.create(
            StringDecryptor.decrypt(byteArrayOf(), 133), SecondaryStringDecryptor.decrypt(byteArrayOf(), 226)
        )
        val xmlEntries = withContext(Dispatchers.IO) {
            xmlDataSource.getEntries()
        }

        // A null or empty entry list skips both XML rows.
        if (!xmlEntries.isNullOrEmpty()) {
            addItem(
                result,
                DeferredValueSequence(
                    StringDecryptor.decrypt(byteArrayOf(), 110),
                    xmlDataSource,
                    SecondaryStringDecryptor.decrypt(byteArrayOf(), 43)
                )
            )
            addItem(
                result,
                DeferredValueSequence(
                    StringDecryptor.decrypt(byteArrayOf(), 68),
                    xmlDataSource,
                    SecondaryStringDecryptor.decrypt(byteArrayOf(), 153)
                )
            )
        }

        // Asset rows keep the order returned by assets.list.
        abiArray?.let { array ->
            for (title in array) {
                addItem(result, DashSplitSequence(title))
            }
        }

        // 添加资源字符串项
        addItem(result, ResourceStringSequence(requireContext(), StringDecryptor.decrypt(byteArrayOf(), 122)))
        addItem(result, ResourceStringSequence(requireContext(), StringDecryptor.decrypt(byteArrayOf(), 232)))
        addItem(result, ResourceStringSequence(requireContext(), SecondaryStringDecryptor.decrypt(byteArrayOf(), 40)))
        addItem(result, ResourceStringSequence(requireContext(), SecondaryStringDecryptor.decrypt(byteArrayOf(), 246)))

        return result
    }

    override fun clearViewCache() {
        // Does nothing while cacheMap is null.
        cacheMap?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base class has torn down the view.
        clearViewCache()
    }
}
