/*
 * Loads a flat list of named text entries from an XML stream and keeps them both as an ordered
 * list and as a map keyed by name. Subclasses supply the stream and the root tag name, and
 * AssetXmlSource reads an app asset. getEntries calls loadEntries when nothing is loaded yet;
 * loadEntries puts a pull parser on the first start tag, has readEntries collect the root's child
 * elements, and swaps the results in under a lock. getValue only reads the map, so it returns
 * empty strings until a load has happened.
 */
package app.ui.launch

import android.content.Context
import app.fragment.router.AppContext as AppContextProvider
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlDataSource {
    /**
     * Child elements of the root in document order; empty until a load succeeds, and replaced as a
     * whole on each load.
     */
    @JvmField
    var entries: List<XmlNode> = ArrayList()
    /**
     * Rebuilt from entries on each load; when two children share a name, the later one wins here
     * while both stay in entries.
     */
    @JvmField
    var entriesByName: HashMap<String, XmlNode> = HashMap(16)

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    abstract fun getRootTag(): String

    fun getEntries(): List<XmlNode?> {
        // An empty list triggers a load, so a source whose root has no children is read again on
        // every call.
        if (entries.isEmpty()) {
            try {
                loadEntries()
            } catch (e: Exception) {
                LogManager.printErrStackTrace(
                    e, StringDecoder2.decode(byteArrayOf(), 168) + getRootTag() + StringDecoder.decode(
                        byteArrayOf(), 13))
            }
        }
        return entries
    }

    fun getValue(str: String): String {
        val xmlNode: XmlNode? = entriesByName[str]
        return if (xmlNode != null) xmlNode.getText() else ""
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun loadEntries() {
        val pullParser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
        pullParser.setFeature(StringDecoder2.decode(byteArrayOf(), 157), false)
        openStream().use { xmlStream ->
            InputStreamReader(xmlStream, StringDecoder.decode(byteArrayOf(), 176))
                .use { inputStreamReader ->
                    pullParser.setInput(inputStreamReader)
                    // Skips the prolog, comments and whitespace so the parser sits on the document
                    // element, which readEntries then requires to match the root tag.
                    while (pullParser.next() != XmlPullParser.START_TAG) {
                        // 循环跳过非开始标签的元素
                    }
                    val readEntries: List<XmlNode> = readEntries(pullParser)
                    // The list and the map are replaced together under the instance lock, so both
                    // describe the same load.
                    synchronized(this) {
                        entries = readEntries
                        entriesByName.clear()
                        for (node   in readEntries) {
                            entriesByName[node.getName()] = node
                        }
                    }
                }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun readEntries(xmlPullParser: XmlPullParser): List<XmlNode> {
        // 2 is XmlPullParser.START_TAG; a root element with a different name throws
        // XmlPullParserException.
        xmlPullParser.require(2, null, getRootTag())
        val arrayList: MutableList<XmlNode> = ArrayList()
        var xmlNode: XmlNode? = null
        while (true) {
            // Returns at the root's END_TAG (3); the event read by next() is checked again below
            // through eventType.
            if (xmlPullParser.next() == 3 && xmlPullParser.name == getRootTag()) {
                return arrayList
            }
            when (xmlPullParser.eventType) {
                // A child start tag opens a node with empty text, TEXT (4) fills it, and the
                // matching END_TAG adds it, so <root><a>x</a><b/></root> yields a="x", then b="".
                2 -> {
                    if (xmlNode != null) {
                        skipSubtree(xmlPullParser)
                    }
                    xmlNode = XmlNode(xmlPullParser.name, "")
                }

                3 -> {
                    if (xmlNode != null) {
                        arrayList.add(xmlNode)
                        xmlNode = null
                    }
                }

                // Text between elements arrives while no node is open and is ignored; a later TEXT
                // event for the same node replaces the earlier text.
                4 -> xmlNode?.setText(xmlPullParser.text ?: "")
            }
        }
    }

    /**
     * Consumes the current element and all its descendants, leaving the parser on that element's
     * END_TAG; for <c><d/></c> the depth goes 1, 2, 1, 0 and stops at </c>.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipSubtree(xmlPullParser: XmlPullParser) {
        // 当前必须位于起始标签
        if (xmlPullParser.getEventType() != XmlPullParser.START_TAG) {
            throw IllegalStateException();
        }

// 初始化子节点计数
        var childCount = 1;

// 循环处理直到子节点计数为0
        while (childCount != 0) {
            when (xmlPullParser.next()) {
                XmlPullParser.START_TAG -> {
                    childCount++;
                }
                XmlPullParser.END_TAG -> {
                    childCount--;
                }
            }
        }
    }

    fun getContext(): Context {
        return AppContextProvider.context
    }

    /**
     * Reads the XML from app assets at assetPath and uses fallbackText as the required root tag
     * name.
     */
    class AssetXmlSource(@JvmField val assetPath: String, @JvmField val fallbackText: String) :
        XmlDataSource() {
        @Throws(IOException::class)
        override fun openStream(): InputStream {
            return getContext().assets.open(assetPath)
        }

        override fun getRootTag(): String {
            return fallbackText
        }
    }

    /**
     * Equality and hash depend on both name and text, so changing text after a node is stored in a
     * hashed collection makes it hard to find there.
     */
    class XmlNode(@JvmField var name: String, @JvmField var text: String) {
        fun setText(str: String) {
            text = str
        }

        fun getName(): String {
            return name
        }

        fun getText(): String {
            return text
        }

        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj !is XmlNode) {
                return false
            }
            val xmlNode = obj
            return name == xmlNode.name && text == xmlNode.text
        }

        override fun hashCode(): Int {
            // For name "a" and empty text: 97 * 31 + 0 = 3007.
            return name.hashCode() * 31 + text.hashCode()
        }

        override fun toString(): String {
            return StringDecoder.decode(
                byteArrayOf(),
                42
            ) + name + StringDecoder2.decode(
                byteArrayOf(),
                95
            ) + text + StringDecoder2.decode(byteArrayOf(), 199)
        }
    }

    /**
     * The first argument becomes the asset path, the second the root tag.
     */
    companion object FACTORY {
        fun create(str: String, str2: String): XmlDataSource {
            return AssetXmlSource(str, str2)
        }
    }
}
