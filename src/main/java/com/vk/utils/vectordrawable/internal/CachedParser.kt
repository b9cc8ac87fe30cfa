/*
 * Wraps an existing XmlResourceParser and forwards every call, with the same arguments, to the
 * wrapped parser held in parser. The wrapper keeps no state of its own, so all position, event and
 * attribute data comes from the wrapped parser. Calls that advance the stream change what every
 * getter returns afterwards, for both this wrapper and any code still holding the wrapped parser.
 */
package com.vk.utils.vectordrawable.internal

import android.content.res.XmlResourceParser
import java.io.InputStream
import java.io.Reader

/**
 * Can be passed anywhere an XmlResourceParser is expected, and its results match the wrapped
 * parser's.
 */
internal class CachedParser(val parser: XmlResourceParser) : XmlResourceParser {

    /**
     * Closing the wrapper closes the wrapped parser as well, so neither should be read after this
     * call.
     */
    override fun close() {
        parser.close()
    }

    override fun defineEntityReplacementText(entityName: String?, replacementText: String?) {
        parser.defineEntityReplacementText(entityName, replacementText)
    }

    /**
     * Index-based attribute getters read the attribute at that position in the current start tag,
     * so valid indexes run from 0 to attributeCount minus one.
     */
    override fun getAttributeBooleanValue(index: Int, defaultValue: Boolean): Boolean {
        return parser.getAttributeBooleanValue(index, defaultValue)
    }

    /**
     * Returns defaultValue when no attribute with this namespace and name exists on the current
     * tag.
     */
    override fun getAttributeBooleanValue(
        namespace: String?,
        name: String?,
        defaultValue: Boolean
    ): Boolean {
        return parser.getAttributeBooleanValue(namespace, name, defaultValue)
    }

    /**
     * Under the XmlPullParser contract this is -1 when the parser is not positioned on a start
     * tag.
     */
    override fun getAttributeCount(): Int {
        return parser.attributeCount
    }

    override fun getAttributeFloatValue(index: Int, defaultValue: Float): Float {
        return parser.getAttributeFloatValue(index, defaultValue)
    }

    override fun getAttributeFloatValue(namespace: String?, name: String?, defaultValue: Float):
        Float {
        return parser.getAttributeFloatValue(namespace, name, defaultValue)
    }

    override fun getAttributeIntValue(index: Int, defaultValue: Int): Int {
        return parser.getAttributeIntValue(index, defaultValue)
    }

    override fun getAttributeIntValue(namespace: String?, name: String?, defaultValue: Int): Int {
        return parser.getAttributeIntValue(namespace, name, defaultValue)
    }

    /**
     * Returns the position of the attribute's value within options, or defaultValue when the value
     * is not one of them.
     */
    override fun getAttributeListValue(
        index: Int,
        options: Array<out String>?,
        defaultValue: Int
    ): Int {
        return parser.getAttributeListValue(index, options, defaultValue)
    }

    override fun getAttributeListValue(
        namespace: String?,
        attribute: String?,
        options: Array<out String>?,
        defaultValue: Int
    ): Int {
        return parser.getAttributeListValue(namespace, attribute, options, defaultValue)
    }

    override fun getAttributeName(index: Int): String? {
        return parser.getAttributeName(index)
    }

    /**
     * Gives the resource id bound to the attribute's name, or 0 when the name has no resource id.
     */
    override fun getAttributeNameResource(index: Int): Int {
        return parser.getAttributeNameResource(index)
    }

    override fun getAttributeNamespace(index: Int): String? {
        return parser.getAttributeNamespace(index)
    }

    override fun getAttributePrefix(index: Int): String? {
        return parser.getAttributePrefix(index)
    }

    override fun getAttributeResourceValue(index: Int, defaultValue: Int): Int {
        return parser.getAttributeResourceValue(index, defaultValue)
    }

    override fun getAttributeResourceValue(
        namespace: String?,
        attribute: String?,
        defaultValue: Int
    ): Int {
        return parser.getAttributeResourceValue(namespace, attribute, defaultValue)
    }

    override fun getAttributeType(index: Int): String? {
        return parser.getAttributeType(index)
    }

    /**
     * Same lookup as getAttributeIntValue, but the value is read as unsigned.
     */
    override fun getAttributeUnsignedIntValue(index: Int, defaultValue: Int): Int {
        return parser.getAttributeUnsignedIntValue(index, defaultValue)
    }

    override fun getAttributeUnsignedIntValue(
        namespace: String?,
        attribute: String?,
        defaultValue: Int
    ): Int {
        return parser.getAttributeUnsignedIntValue(namespace, attribute, defaultValue)
    }

    override fun getAttributeValue(index: Int): String? {
        return parser.getAttributeValue(index)
    }

    override fun getAttributeValue(namespace: String?, name: String?): String? {
        return parser.getAttributeValue(namespace, name)
    }

    override fun getClassAttribute(): String? {
        return parser.classAttribute
    }

    override fun getColumnNumber(): Int {
        return parser.columnNumber
    }

    override fun getDepth(): Int {
        return parser.depth
    }

    /**
     * Reports the event the wrapped parser stopped on after its most recent next, nextTag or
     * nextToken call.
     */
    override fun getEventType(): Int {
        return parser.eventType
    }

    override fun getFeature(name: String?): Boolean {
        return parser.getFeature(name)
    }

    override fun getIdAttribute(): String? {
        return parser.idAttribute
    }

    override fun getIdAttributeResourceValue(defaultValue: Int): Int {
        return parser.getIdAttributeResourceValue(defaultValue)
    }

    override fun getInputEncoding(): String? {
        return parser.inputEncoding
    }

    override fun getLineNumber(): Int {
        return parser.lineNumber
    }

    override fun getName(): String? {
        return parser.name
    }

    override fun getNamespace(): String? {
        return parser.namespace
    }

    override fun getNamespace(prefix: String?): String? {
        return parser.getNamespace(prefix)
    }

    /**
     * Counts the namespace declarations in scope at the given element depth, which is the bound
     * for getNamespacePrefix and getNamespaceUri positions.
     */
    override fun getNamespaceCount(depth: Int): Int {
        return parser.getNamespaceCount(depth)
    }

    override fun getNamespacePrefix(pos: Int): String? {
        return parser.getNamespacePrefix(pos)
    }

    override fun getNamespaceUri(pos: Int): String? {
        return parser.getNamespaceUri(pos)
    }

    override fun getPositionDescription(): String? {
        return parser.positionDescription
    }

    override fun getPrefix(): String? {
        return parser.prefix
    }

    override fun getProperty(name: String?): Any? {
        return parser.getProperty(name)
    }

    override fun getStyleAttribute(): Int {
        return parser.styleAttribute
    }

    override fun getText(): String? {
        return parser.text
    }

    /**
     * The holder array receives the start offset and length of the text within the returned
     * character buffer.
     */
    override fun getTextCharacters(holderForStartAndLength: IntArray?): CharArray? {
        return parser.getTextCharacters(holderForStartAndLength)
    }

    override fun isAttributeDefault(index: Int): Boolean {
        return parser.isAttributeDefault(index)
    }

    override fun isEmptyElementTag(): Boolean {
        return parser.isEmptyElementTag
    }

    override fun isWhitespace(): Boolean {
        return parser.isWhitespace
    }

    /**
     * Advancing here moves the shared wrapped parser, so every later getter call describes the new
     * event.
     */
    override fun next(): Int {
        return parser.next()
    }

    /**
     * Skips whitespace to the next start or end tag, and throws when other text stands in between.
     */
    override fun nextTag(): Int {
        return parser.nextTag()
    }

    /**
     * Must be called on a start tag; reads the element's text and leaves the parser on its end
     * tag.
     */
    override fun nextText(): String? {
        return parser.nextText()
    }

    override fun nextToken(): Int {
        return parser.nextToken()
    }

    /**
     * Throws XmlPullParserException when the current event, namespace or name does not match; a
     * null namespace or name skips that check.
     */
    override fun require(type: Int, namespace: String?, name: String?) {
        parser.require(type, namespace, name)
    }

    override fun setFeature(name: String?, state: Boolean) {
        parser.setFeature(name, state)
    }

    override fun setInput(`in`: InputStream?, inputEncoding: String?) {
        parser.setInput(`in`, inputEncoding)
    }

    override fun setInput(`in`: Reader?) {
        parser.setInput(`in`)
    }

    override fun setProperty(property: String?, value: Any?) {
        parser.setProperty(property, value)
    }
}
