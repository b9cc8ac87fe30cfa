/*
 * Converts the product container fragment between JSON and its Kotlin model classes using Apollo
 * adapters. The top-level adapter reads the id and the block list. Each block is buffered so its
 * adapter can read __typename first, rewind, and then parse the same object again with a
 * type-specific adapter. A block typed ProductScreenSectionBlock yields a section with a required
 * id, title, separator and nested blocks. Each nested block is then parsed whole again as common
 * blocks. Writing mirrors reading and emits fragment fields into the same JSON object rather than
 * under a separate key.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.SectionBlockSeparator
import com.selmetec.youla.type.adapter.SectionBlockSeparator_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object ProductContainerImpl_ResponseAdapter {
    object ProductContainer: Adapter<com.selmetec.youla.fragment.ProductContainer> {
        /**
         * selectName returns an index into this list, so the order here fixes which branch of the
         * when below handles each key: 0 is id and 1 is blocks.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "blocks")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.ProductContainer {
            var id: String? = null
            var blocks: List<com.selmetec.youla.fragment.ProductContainer.Block>? = null
            // Keys may arrive in any order, and the loop ends when selectName returns an index
            // that no branch handles.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each block object, which is what lets the Block adapter
                    // rewind and read it twice.
                    1 -> blocks = Block.obj(true).list().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so a response lacking id or blocks fails instead of building a
            // model. This is also why id and blocks count as non-null in the constructor call.
            if (id == null) missingField(reader, "id")

            if (blocks == null) missingField(reader, "blocks")

            return com.selmetec.youla.fragment.ProductContainer(id = id, blocks = blocks)
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.selmetec.youla.fragment.ProductContainer,
        ) {
            // Only name/value pairs are written here, because the obj wrapper used by callers
            // opens and closes the surrounding object.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("blocks")
            Block.obj(true).list().toJson(writer, customScalarAdapters,
                    value.blocks)
        }
    }

    object Block: Adapter<com.selmetec.youla.fragment.ProductContainer.Block> {
        /**
         * The first pass reads only __typename, and the section fields are left for the
         * type-specific adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.ProductContainer.Block {
            var __typename: String? = null
            var onProductScreenSectionBlock: com.selmetec.youla.fragment.ProductContainer.OnProductScreenSectionBlock? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A block without __typename throws IllegalStateException, because the type branch
            // below cannot be chosen without it.
            check(__typename != null) {
                "__typename was not found"
            }

            // Example: with __typename "ProductScreenSectionBlock" this evaluates true, so the
            // block is parsed again as a section. With any other type name,
            // onProductScreenSectionBlock stays null.
            if (possibleTypes("ProductScreenSectionBlock").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // This rewind works only because the block came through a buffered obj(true)
                // adapter. Without that buffering, the keys already consumed could not be read
                // again.
                reader.rewind()
                onProductScreenSectionBlock =
                        ProductContainerImpl_ResponseAdapter.OnProductScreenSectionBlock.fromJson(reader,
                        customScalarAdapters)
            }
            return com.selmetec.youla.fragment.ProductContainer.Block(__typename = __typename,
                    onProductScreenSectionBlock = onProductScreenSectionBlock)
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.selmetec.youla.fragment.ProductContainer.Block,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Section fields follow __typename inside the same object, so a block of another type
            // serializes as its type name alone.
            if (value.onProductScreenSectionBlock != null) {
                ProductContainerImpl_ResponseAdapter.OnProductScreenSectionBlock.toJson(writer,
                        customScalarAdapters, value.onProductScreenSectionBlock)
            }
        }
    }

    object OnProductScreenSectionBlock: Adapter<com.selmetec.youla.fragment.ProductContainer.OnProductScreenSectionBlock> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "separator", "blocks")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.ProductContainer.OnProductScreenSectionBlock {
            var id: String? = null
            var title: String? = null
            var separator: SectionBlockSeparator? = null
            var blocks: List<com.selmetec.youla.fragment.ProductContainer.Block1>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The separator is decoded through the SectionBlockSeparator adapter rather
                    // than as a plain string.
                    2 -> separator = SectionBlockSeparator_ResponseAdapter.fromJson(reader,
                            customScalarAdapters)
                    // Nested blocks are buffered for the same reason as outer blocks: Block1
                    // rewinds each one.
                    3 -> blocks = Block1.obj(true).list().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // All four section fields are required, and any missing one throws through
            // missingField before the model is built.
            if (id == null) missingField(reader, "id")

            if (title == null) missingField(reader, "title")

            if (separator == null) missingField(reader, "separator")

            if (blocks == null) missingField(reader, "blocks")

            return com.selmetec.youla.fragment.ProductContainer.OnProductScreenSectionBlock(id = id, title = title, separator =
                    separator, blocks = blocks)
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.selmetec.youla.fragment.ProductContainer.OnProductScreenSectionBlock,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("separator")
            SectionBlockSeparator_ResponseAdapter.toJson(writer, customScalarAdapters,
                    value.separator)

            writer.name("blocks")
            Block1.obj(true).list().toJson(writer, customScalarAdapters,
                    value.blocks)
        }
    }

    object Block1: Adapter<com.selmetec.youla.fragment.ProductContainer.Block1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.selmetec.youla.fragment.ProductContainer.Block1 {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike Block, nothing checks the type here, so every nested block is rewound and
            // parsed whole by the CommonBlocks adapter.
            reader.rewind()
            val commonBlocks = CommonBlocksImpl_ResponseAdapter.CommonBlocks.fromJson(reader, customScalarAdapters)

            // This check runs after CommonBlocks parsing, so an error inside CommonBlocks surfaces
            // before a missing type name is reported.
            if (__typename == null) missingField(reader, "__typename")

            return com.selmetec.youla.fragment.ProductContainer.Block1(__typename = __typename, commonBlocks = commonBlocks)
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: com.selmetec.youla.fragment.ProductContainer.Block1,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // CommonBlocks writes its fields into the current object right after __typename, with
            // no wrapping key.
            CommonBlocksImpl_ResponseAdapter.CommonBlocks.toJson(writer, customScalarAdapters,
                value.commonBlocks)
        }
    }
}
