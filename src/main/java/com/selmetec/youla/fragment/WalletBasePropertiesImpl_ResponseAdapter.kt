/*
 * Converts a wallet-properties JSON object to and from the WalletBaseProperties fragment class,
 * with one adapter object holding both directions. fromJson walks the keys the reader hands back
 * and matches each one by its position in RESPONSE_NAMES. It stores each value in a local and
 * builds the object once the keys run out, while toJson writes the same 29 keys in the same order.
 * The type field goes through WalletPropertiesType_ResponseAdapter and is the only required key;
 * the other 28 are nullable strings handled by NullableStringAdapter. Neither method opens or
 * closes the JSON object, so the caller must handle the braces.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.WalletPropertiesType
import com.selmetec.youla.type.adapter.WalletPropertiesType_ResponseAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Namespace object whose nested adapter shares its simple name with the fragment class, which is
 * why the class is written fully qualified everywhere inside it.
 */
object WalletBasePropertiesImpl_ResponseAdapter {
  object WalletBaseProperties : Adapter<com.selmetec.youla.fragment.WalletBaseProperties> {
    /**
     * The order of this list matters: selectName returns the position of the matched key, and
     * fromJson's when branches are numbered to match. For example, "contactEmail" sits at position
     * 5, so branch 5 stores it. Inserting or reordering a name without renumbering the branches
     * would quietly send values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "name", "contactName", "contactPhone", "contactFax", "contactEmail", "contactorName", "contactorPosition", "contactorContractType", "ogrn", "inn", "bik", "kpp", "bankName", "bankAccount", "bankCorrespondentAccount", "addressZip", "addressRegion", "addressCity", "addressStreet", "addressHouse", "actualZip", "actualCity", "actualStreet", "actualHouse", "mailingZip", "mailingCity", "mailingStreet", "mailingHouse")

    /**
     * Reads the fields of a JSON object that is already open and relies on the caller to consume
     * the opening and closing braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selmetec.youla.fragment.WalletBaseProperties {
      // Every local starts as null, so a key that is absent from the response leaves its field
      // null; for type, that null is what the check after the loop detects.
      var type: WalletPropertiesType? = null
      var name: String? = null
      var contactName: String? = null
      var contactPhone: String? = null
      var contactFax: String? = null
      var contactEmail: String? = null
      var contactorName: String? = null
      var contactorPosition: String? = null
      var contactorContractType: String? = null
      var ogrn: String? = null
      var inn: String? = null
      var bik: String? = null
      var kpp: String? = null
      var bankName: String? = null
      var bankAccount: String? = null
      var bankCorrespondentAccount: String? = null
      var addressZip: String? = null
      var addressRegion: String? = null
      var addressCity: String? = null
      var addressStreet: String? = null
      var addressHouse: String? = null
      var actualZip: String? = null
      var actualCity: String? = null
      var actualStreet: String? = null
      var actualHouse: String? = null
      var mailingZip: String? = null
      var mailingCity: String? = null
      var mailingStreet: String? = null
      var mailingHouse: String? = null
      // Loops until selectName yields something outside 0..28, such as the -1 it returns when the
      // object has no more names, and the else branch then breaks. Keys may arrive in any order,
      // and if a key repeats, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each branch must consume exactly the value after its matched key, so that the reader
          // sits on the next name when selectName is called again.
          0 -> type = WalletPropertiesType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Both a JSON string and a JSON null are accepted here, so none of the 28 string fields
          // can fail the parse by being null.
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> contactName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> contactPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> contactFax = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> contactEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> contactorName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> contactorPosition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> contactorContractType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> ogrn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> inn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> bik = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> kpp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> bankName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> bankAccount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> bankCorrespondentAccount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> addressZip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> addressRegion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> addressCity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> addressStreet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> addressHouse = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> actualZip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> actualCity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> actualStreet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> actualHouse = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> mailingZip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> mailingCity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> mailingStreet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // mailingHouse is last both here and in RESPONSE_NAMES. Adding a field means extending
          // the list, adding a branch with the next number, passing it to the constructor and
          // writing it in toJson.
          28 -> mailingHouse = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The only required field: if no "type" key was seen, missingField raises an error naming
      // it, so the parse fails instead of returning an object.
      if (type == null) missingField(reader, "type")
      // Arguments are passed by name, so their order here does not have to follow RESPONSE_NAMES.
      return com.selmetec.youla.fragment.WalletBaseProperties(
        type = type,
        name = name,
        contactName = contactName,
        contactPhone = contactPhone,
        contactFax = contactFax,
        contactEmail = contactEmail,
        contactorName = contactorName,
        contactorPosition = contactorPosition,
        contactorContractType = contactorContractType,
        ogrn = ogrn,
        inn = inn,
        bik = bik,
        kpp = kpp,
        bankName = bankName,
        bankAccount = bankAccount,
        bankCorrespondentAccount = bankCorrespondentAccount,
        addressZip = addressZip,
        addressRegion = addressRegion,
        addressCity = addressCity,
        addressStreet = addressStreet,
        addressHouse = addressHouse,
        actualZip = actualZip,
        actualCity = actualCity,
        actualStreet = actualStreet,
        actualHouse = actualHouse,
        mailingZip = mailingZip,
        mailingCity = mailingCity,
        mailingStreet = mailingStreet,
        mailingHouse = mailingHouse
      )
    }

    /**
     * Writes the 29 keys in RESPONSE_NAMES order into an object the caller has already begun. Null
     * strings are written as JSON null rather than skipped, so the output always carries every
     * key. Each writer.name call must be followed by exactly one value write, or the writer's
     * name/value pairing goes out of step.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selmetec.youla.fragment.WalletBaseProperties) {
      writer.name("type")
      // type is written with the same adapter that reads it in branch 0, so written output reads
      // back through fromJson.
      WalletPropertiesType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("contactName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactName)
      writer.name("contactPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactPhone)
      writer.name("contactFax")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactFax)
      writer.name("contactEmail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactEmail)
      writer.name("contactorName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactorName)
      writer.name("contactorPosition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactorPosition)
      writer.name("contactorContractType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactorContractType)
      writer.name("ogrn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ogrn)
      writer.name("inn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inn)
      writer.name("bik")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bik)
      writer.name("kpp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.kpp)
      writer.name("bankName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankName)
      writer.name("bankAccount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankAccount)
      writer.name("bankCorrespondentAccount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankCorrespondentAccount)
      writer.name("addressZip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressZip)
      writer.name("addressRegion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressRegion)
      writer.name("addressCity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressCity)
      writer.name("addressStreet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressStreet)
      writer.name("addressHouse")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressHouse)
      writer.name("actualZip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actualZip)
      writer.name("actualCity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actualCity)
      writer.name("actualStreet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actualStreet)
      writer.name("actualHouse")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actualHouse)
      writer.name("mailingZip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mailingZip)
      writer.name("mailingCity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mailingCity)
      writer.name("mailingStreet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mailingStreet)
      writer.name("mailingHouse")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mailingHouse)
    }
  }
}
