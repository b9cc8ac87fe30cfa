/*
 * Converts the product block action response object between JSON and its model, where the model
 * keeps a __typename plus one nullable slot per concrete action type. Reading first scans the
 * object for __typename. Then, for every action type whose name matches it, the reader is rewound
 * and the whole object is handed to that type's own adapter, which picks out just its listed
 * string fields. Writing goes the other way: __typename first, then the fields of each non-null
 * slot, all written flat into one object the caller has already opened. Each per-type adapter
 * follows the same pattern: a RESPONSE_NAMES list whose index selects the field, required-field
 * checks after the read loop, and a toJson that writes the fields in list order.
 */
package com.selmetec.youla.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds twenty-one adapters. Only ProductBlockAction dispatches on the type name; each of the
 * twenty nested adapters handles one concrete action type and is called from it directly by name.
 */
object ProductBlockActionImpl_ResponseAdapter {
   /**
    * Top-level adapter for the action object. Neither method begins or ends a JSON object, so both
    * work inside an object that the caller has already opened.
    */
   object ProductBlockAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction> {
      /**
       * Only __typename is requested on this first pass. The fields of each action type are left
       * for the type adapters, which read them after a rewind.
       */
      val RESPONSE_NAMES: List<String> = listOf("__typename")

      /**
       * The reader must be able to rewind to the start of the current object, because the object
       * is walked once here and then again by each matching type adapter.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction {
         // Stays null until the key is seen. If the key appears twice, the later value wins,
         // because the loop simply reassigns the variable.
         var __typename: String? = null
         loop@ while (true) {
            // selectName maps the next key to its index in RESPONSE_NAMES. With a single entry,
            // index 0 means __typename and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
               // StringAdapter reads the value as a String. It is the only value adapter this file
               // uses, because every field handled here is a string.
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A missing __typename fails here with IllegalStateException instead of going through
         // missingField as the nested adapters do. Every type check below needs a non-null type
         // name, as does the model's __typename argument.
         if (__typename == null) {
            throw IllegalStateException("__typename was not found")
         }

         // Each inline fragment is read again from the start when the typename matches it
         return com.selmetec.youla.fragment.ProductBlockAction(
            onBlockAddProductDiscountAction = if (possibleTypes("BlockAddProductDiscountAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            // Worked case: __typename "BlockAddProductDiscountAction" passes this check, the
            // reader goes back to the object's first key, and the nested adapter reads productId
            // from it. Any other type name leaves this slot null.
            OnBlockAddProductDiscountAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockApplyForVacancyAction = if (possibleTypes("BlockApplyForVacancyAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            // Every slot below follows the same shape. The checks run in the order written, and
            // each match rewinds again, so no fragment depends on where an earlier fragment left
            // the reader.
            OnBlockApplyForVacancyAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockArchiveProductAction = if (possibleTypes("BlockArchiveProductAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockArchiveProductAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockBuyProductAction = if (possibleTypes("BlockBuyProductAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockBuyProductAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockCallToSellerAction = if (possibleTypes("BlockCallToSellerAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockCallToSellerAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockChangeProductAction = if (possibleTypes("BlockChangeProductAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockChangeProductAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockComplainToProductAction = if (possibleTypes("BlockComplainToProductAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockComplainToProductAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockCreatePortfolioAction = if (possibleTypes("BlockCreatePortfolioAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockCreatePortfolioAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockDeleteProductAction = if (possibleTypes("BlockDeleteProductAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockDeleteProductAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockEditPortfolioAction = if (possibleTypes("BlockEditPortfolioAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockEditPortfolioAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockPublishProductAction = if (possibleTypes("BlockPublishProductAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockPublishProductAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockRemoveProductDiscountAction = if (possibleTypes("BlockRemoveProductDiscountAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockRemoveProductDiscountAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockRespondToProposalAction = if (possibleTypes("BlockRespondToProposalAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockRespondToProposalAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockShowOrderDetailsAction = if (possibleTypes("BlockShowOrderDetailsAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockShowOrderDetailsAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockSubscribeToSellerAction = if (possibleTypes("BlockSubscribeToSellerAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockSubscribeToSellerAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockWriteToSellerAction = if (possibleTypes("BlockWriteToSellerAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockWriteToSellerAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockWriteToSupportAction = if (possibleTypes("BlockWriteToSupportAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockWriteToSupportAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockWriteToModerationSupportAction = if (possibleTypes("BlockWriteToModerationSupportAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockWriteToModerationSupportAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockPromoteProductAction = if (possibleTypes("BlockPromoteProductAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            OnBlockPromoteProductAction.fromJson(reader, customScalarAdapters)
            } else null,
            onBlockOpenLinkAction = if (possibleTypes("BlockOpenLinkAction").evaluate(
                  customScalarAdapters.falseVariables, __typename,
                  customScalarAdapters.deferredFragmentIdentifiers, null))
            {reader.rewind()
            // This is the last check. A type name that none of the twenty checks lists produces a
            // model with every slot null and only __typename set, and no error is raised.
            OnBlockOpenLinkAction.fromJson(reader, customScalarAdapters)
            } else null,
            __typename = __typename
         )
      }

      /**
       * Writes into an already-open object, starting with __typename and then the fields of each
       * non-null slot, in the same order fromJson checks them. For example, a value read from a
       * BlockOpenLinkAction object is written back as __typename followed by link.
       */
      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction,
      ) {
         // Written before any slot, so the key that the reading pass scans for is always present
         // in the output.
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         // Each non-null slot has its fields written directly into the same object with no nested
         // key, which mirrors how fromJson read them from that object.
         value.onBlockAddProductDiscountAction?.let {
            OnBlockAddProductDiscountAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockApplyForVacancyAction?.let {
            OnBlockApplyForVacancyAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockArchiveProductAction?.let {
            OnBlockArchiveProductAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockBuyProductAction?.let {
            OnBlockBuyProductAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockCallToSellerAction?.let {
            OnBlockCallToSellerAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockChangeProductAction?.let {
            OnBlockChangeProductAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockComplainToProductAction?.let {
            OnBlockComplainToProductAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockCreatePortfolioAction?.let {
            OnBlockCreatePortfolioAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockDeleteProductAction?.let {
            OnBlockDeleteProductAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockEditPortfolioAction?.let {
            OnBlockEditPortfolioAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockPublishProductAction?.let {
            OnBlockPublishProductAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockRemoveProductDiscountAction?.let {
            OnBlockRemoveProductDiscountAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockRespondToProposalAction?.let {
            OnBlockRespondToProposalAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockShowOrderDetailsAction?.let {
            OnBlockShowOrderDetailsAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockSubscribeToSellerAction?.let {
            OnBlockSubscribeToSellerAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockWriteToSellerAction?.let {
            OnBlockWriteToSellerAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockWriteToSupportAction?.let {
            OnBlockWriteToSupportAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockWriteToModerationSupportAction?.let {
            OnBlockWriteToModerationSupportAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockPromoteProductAction?.let {
            OnBlockPromoteProductAction.toJson(writer, customScalarAdapters, it)
         }
         value.onBlockOpenLinkAction?.let {
            OnBlockOpenLinkAction.toJson(writer, customScalarAdapters, it)
         }
      }
   }

   /**
    * Reads and writes the link field of a BlockOpenLinkAction object. It is the only nested
    * adapter here whose field is named link.
    */
   object OnBlockOpenLinkAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockOpenLinkAction> {
      /**
       * Index 0 is link. The position of a name in this list is the number selectName returns for
       * it, so reordering the list changes which branch of the when statement receives the key.
       */
      val RESPONSE_NAMES: List<String> = listOf("link")

      /**
       * Called by ProductBlockAction.fromJson after a rewind, so the reader starts at the first
       * key of the same object. Keys that are not in RESPONSE_NAMES, such as __typename, are not
       * assigned to anything here.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockOpenLinkAction {
         var link: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> link = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // link is a required field. If the key never appeared, missingField raises an error for
         // "link" instead of a model being built with a null value. Past this check, link is
         // non-null.
         if (link == null) {
            missingField(reader, "link")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockOpenLinkAction(
            link = link
         )
      }

      /**
       * Writes only the link key and its value. The enclosing object and its __typename come from
       * ProductBlockAction.toJson.
       */
      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockOpenLinkAction,
      ) {
         writer.name("link")
         StringAdapter.toJson(writer, customScalarAdapters, value.link)
      }
   }

   /**
    * Eleven adapters in this object read productId as their only field, this one included. They
    * differ only in the model type they build, which the parent selects from __typename.
    */
   object OnBlockPromoteProductAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockPromoteProductAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockPromoteProductAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               // Index 0 is productId. The string must match the response key exactly, including
               // case, for selectName to return 0.
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // The check runs after the whole loop, so productId may appear anywhere among the
         // object's keys. Without it, missingField raises an error instead of returning a partial
         // model.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockPromoteProductAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockPromoteProductAction,
      ) {
         // Writes one key, productId, into the object the parent has opened.
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Reads supportUrl as its only field. No other adapter in this object uses that key.
    */
   object OnBlockWriteToModerationSupportAction :
      Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToModerationSupportAction> {
      val RESPONSE_NAMES: List<String> = listOf("supportUrl")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToModerationSupportAction {
         var supportUrl: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> supportUrl = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A null here means the key never appeared while the object was scanned. missingField
         // then raises an error naming supportUrl.
         if (supportUrl == null) {
            missingField(reader, "supportUrl")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToModerationSupportAction(
            supportUrl = supportUrl
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToModerationSupportAction,
      ) {
         writer.name("supportUrl")
         StringAdapter.toJson(writer, customScalarAdapters, value.supportUrl)
      }
   }

   /**
    * Unlike the other adapters, its only listed field is __typename. After the parent's rewind, it
    * therefore reads the same key the parent has already read, and its model holds nothing else.
    */
   object OnBlockWriteToSupportAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToSupportAction> {
      val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToSupportAction {
         var __typename: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // When this adapter is called from ProductBlockAction.fromJson, __typename has already
         // been found there. This check can therefore fail only for other callers, and it reports
         // the problem through missingField rather than IllegalStateException.
         if (__typename == null) {
            missingField(reader, "__typename")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToSupportAction(
            __typename = __typename
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToSupportAction,
      ) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
   }

   /**
    * Has two required fields: index 0 is sellerId and index 1 is productId. This is the reverse of
    * the order OnBlockCallToSellerAction uses.
    */
   object OnBlockWriteToSellerAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToSellerAction> {
      val RESPONSE_NAMES: List<String> = listOf("sellerId", "productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToSellerAction {
         var sellerId: String? = null
         var productId: String? = null
         // Keys may arrive in any order. An object holding productId and then sellerId yields
         // index 1 and then index 0, and both variables are set before the loop ends.
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> sellerId = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // The checks run in list order and missingField does not return. An object missing both
         // fields is therefore reported as missing sellerId, because that is the first check to
         // fail.
         if (sellerId == null) {
            missingField(reader, "sellerId")
         }
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToSellerAction(
            sellerId = sellerId,
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockWriteToSellerAction,
      ) {
         // Writes sellerId and then productId, matching RESPONSE_NAMES, so reading the output back
         // maps each key to the same index.
         writer.name("sellerId")
         StringAdapter.toJson(writer, customScalarAdapters, value.sellerId)

         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Has a single required sellerId. This is the same shape as the sellerId half of
    * OnBlockWriteToSellerAction, without productId.
    */
   object OnBlockSubscribeToSellerAction :
      Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockSubscribeToSellerAction> {
      val RESPONSE_NAMES: List<String> = listOf("sellerId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockSubscribeToSellerAction {
         var sellerId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> sellerId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // An action of this type whose object lacks sellerId stops parsing here instead of
         // producing a model with no seller.
         if (sellerId == null) {
            missingField(reader, "sellerId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockSubscribeToSellerAction(
            sellerId = sellerId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockSubscribeToSellerAction,
      ) {
         // Writes one key, sellerId, after the __typename the parent has already written.
         writer.name("sellerId")
         StringAdapter.toJson(writer, customScalarAdapters, value.sellerId)
      }
   }

   /**
    * The only adapter here keyed on orderId. It reads that value as a string and requires it.
    */
   object OnBlockShowOrderDetailsAction :
      Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockShowOrderDetailsAction> {
      val RESPONSE_NAMES: List<String> = listOf("orderId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockShowOrderDetailsAction {
         var orderId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> orderId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // Worked case: an object holding only {"__typename":"BlockShowOrderDetailsAction"}
         // reaches this branch and fails, because orderId was never assigned.
         if (orderId == null) {
            missingField(reader, "orderId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockShowOrderDetailsAction(
            orderId = orderId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockShowOrderDetailsAction,
      ) {
         writer.name("orderId")
         StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
      }
   }

   /**
    * Reads the required productId for the respond-to-proposal type, using the same single-field
    * pattern as the other productId adapters.
    */
   object OnBlockRespondToProposalAction :
      Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockRespondToProposalAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockRespondToProposalAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A null value means the key was absent from the object, so missingField raises an error
         // naming productId.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockRespondToProposalAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockRespondToProposalAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Reads the same productId key as OnBlockAddProductDiscountAction. Only the parent's __typename
    * check decides which of the two models is built.
    */
   object OnBlockRemoveProductDiscountAction :
      Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockRemoveProductDiscountAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockRemoveProductDiscountAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // The required check matches the add-discount adapter's check, so a missing key fails the
         // same way for both discount types.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockRemoveProductDiscountAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockRemoveProductDiscountAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Reads the required productId for the publish type. It has the same structure as the delete
    * and archive adapters, with a different model type.
    */
   object OnBlockPublishProductAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockPublishProductAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockPublishProductAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // Fails through missingField when productId is absent, after the loop has consumed all
         // listed keys.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockPublishProductAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockPublishProductAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * The JSON key is userID, with a capital D. The missingField name and toJson both use that
    * spelling, and the model property is also userID.
    */
   object OnBlockEditPortfolioAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockEditPortfolioAction> {
      val RESPONSE_NAMES: List<String> = listOf("userID")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockEditPortfolioAction {
         // The local variable is spelled userId. Renaming it is harmless, but the string in
         // RESPONSE_NAMES must keep matching the response key exactly.
         var userId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         if (userId == null) {
            missingField(reader, "userID")
         }

         // Hands the local userId to the model's userID parameter. Past the check above, this
         // value is non-null.
         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockEditPortfolioAction(
            userID = userId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockEditPortfolioAction,
      ) {
         writer.name("userID")
         // The written key uses the JSON spelling userID, so the output reads back through
         // RESPONSE_NAMES at index 0.
         StringAdapter.toJson(writer, customScalarAdapters, value.userID)
      }
   }

   /**
    * Reads the required productId for the delete type, using the same single-field pattern as the
    * other productId adapters.
    */
   object OnBlockDeleteProductAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockDeleteProductAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockDeleteProductAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // If productId is absent, parsing stops here, so no delete action model exists without an
         // id.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockDeleteProductAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockDeleteProductAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Identical to OnBlockEditPortfolioAction down to the userID key and the userId local. Only the
    * model type differs.
    */
   object OnBlockCreatePortfolioAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockCreatePortfolioAction> {
      val RESPONSE_NAMES: List<String> = listOf("userID")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockCreatePortfolioAction {
         var userId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // Reports the JSON spelling userID, not the local name, so the error refers to the key as
         // it appears in the response.
         if (userId == null) {
            missingField(reader, "userID")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockCreatePortfolioAction(
            userID = userId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockCreatePortfolioAction,
      ) {
         writer.name("userID")
         StringAdapter.toJson(writer, customScalarAdapters, value.userID)
      }
   }

   /**
    * Reads the required productId for the complain type, using the same single-field pattern as
    * the other productId adapters.
    */
   object OnBlockComplainToProductAction :
      Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockComplainToProductAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockComplainToProductAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A missing productId stops parsing here through missingField.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockComplainToProductAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockComplainToProductAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Reads the required productId for the change type, using the same single-field pattern as the
    * other productId adapters.
    */
   object OnBlockChangeProductAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockChangeProductAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockChangeProductAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A missing productId stops parsing here through missingField.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockChangeProductAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockChangeProductAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Has two required fields, with productId at index 0 and sellerId at index 1. This is the
    * opposite order to OnBlockWriteToSellerAction, so the indices in the when statement must
    * follow this list and not that one.
    */
   object OnBlockCallToSellerAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockCallToSellerAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId", "sellerId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockCallToSellerAction {
         var productId: String? = null
         var sellerId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> sellerId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // Both checks run in order. An object missing both fields is reported as missing
         // productId, because missingField does not return.
         if (productId == null) {
            missingField(reader, "productId")
         }
         if (sellerId == null) {
            missingField(reader, "sellerId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockCallToSellerAction(
            productId = productId,
            sellerId = sellerId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockCallToSellerAction,
      ) {
         // Writes productId and then sellerId, matching this adapter's RESPONSE_NAMES order.
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)

         writer.name("sellerId")
         StringAdapter.toJson(writer, customScalarAdapters, value.sellerId)
      }
   }

   /**
    * Reads the required productId for the buy type, using the same single-field pattern as the
    * other productId adapters.
    */
   object OnBlockBuyProductAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockBuyProductAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockBuyProductAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A missing productId stops parsing here through missingField.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockBuyProductAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockBuyProductAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Reads the required productId for the archive type, using the same single-field pattern as the
    * other productId adapters.
    */
   object OnBlockArchiveProductAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockArchiveProductAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockArchiveProductAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A missing productId stops parsing here through missingField.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockArchiveProductAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockArchiveProductAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * Reads the required productId for the vacancy type, using the same single-field pattern as the
    * other productId adapters.
    */
   object OnBlockApplyForVacancyAction : Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockApplyForVacancyAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockApplyForVacancyAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A missing productId stops parsing here through missingField.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockApplyForVacancyAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockApplyForVacancyAction,
      ) {
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }

   /**
    * This is the adapter for the first slot ProductBlockAction.fromJson checks and the last
    * adapter in this object. It reads one required productId.
    */
   object OnBlockAddProductDiscountAction :
      Adapter<com.selmetec.youla.fragment.ProductBlockAction.OnBlockAddProductDiscountAction> {
      val RESPONSE_NAMES: List<String> = listOf("productId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              com.selmetec.youla.fragment.ProductBlockAction.OnBlockAddProductDiscountAction {
         var productId: String? = null
         loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               else -> break@loop
            }
         }
         // A null value means the key was absent after the rewind, so missingField raises an error
         // naming productId.
         if (productId == null) {
            missingField(reader, "productId")
         }

         return com.selmetec.youla.fragment.ProductBlockAction.OnBlockAddProductDiscountAction(
            productId = productId
         )
      }

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: com.selmetec.youla.fragment.ProductBlockAction.OnBlockAddProductDiscountAction,
      ) {
         // Writes productId after the parent's __typename, giving an object such as
         // {"__typename":"BlockAddProductDiscountAction","productId":...}.
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
      }
   }
}
