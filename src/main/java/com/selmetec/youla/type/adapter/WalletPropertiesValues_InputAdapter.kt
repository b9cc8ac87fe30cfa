/*
 * Writes a WalletPropertiesValues as request JSON. It holds one enum field followed by many
 * nullable strings, and every field is Optional. Each field is written only when Present, so the
 * output carries exactly the fields the caller set, explicit nulls included. toJson writes bare
 * name and value pairs, so the caller must open the object before the call and close it after.
 * fromJson always throws because this type is only ever sent.
 */
package com.selmetec.youla.type.adapter

import com.selmetec.youla.type.WalletPropertiesValues
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

public object WalletPropertiesValues_InputAdapter : Adapter<WalletPropertiesValues> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletPropertiesValues {
    // Parsing an input type is never expected, so any call here fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletPropertiesValues,
  ) {
    // type reuses the response enum adapter. nullable() turns Present(null) into a JSON null, and
    // a set value is written as its rawValue.
    if (value.type is Optional.Present) {
      writer.name("type")
      WalletPropertiesType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.type)
    }

    // Each string block repeats one pattern: Absent omits the key, and Present writes the key plus
    // either the string or null. For example, with only name = Present("A") and contactFax =
    // Present(null), toJson writes "name": "A", "contactFax": null and nothing more.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }

    // The blocks are independent of each other, so any subset of fields can be sent. Their order
    // sets only the key order in the output, not which keys appear.
    if (value.contactName is Optional.Present) {
      writer.name("contactName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contactName)
    }

    if (value.contactPhone is Optional.Present) {
      writer.name("contactPhone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contactPhone)
    }

    // Present(null) here sends an explicit null under the key. That differs from Absent, which
    // leaves the key out.
    if (value.contactFax is Optional.Present) {
      writer.name("contactFax")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contactFax)
    }

    if (value.contactEmail is Optional.Present) {
      writer.name("contactEmail")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contactEmail)
    }

    if (value.contactorName is Optional.Present) {
      writer.name("contactorName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contactorName)
    }

    if (value.contactorPosition is Optional.Present) {
      writer.name("contactorPosition")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contactorPosition)
    }

    if (value.contactorContractType is Optional.Present) {
      writer.name("contactorContractType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contactorContractType)
    }

    // ogrn, inn, bik and kpp are each checked on their own, so setting one does not force the
    // others to be written.
    if (value.ogrn is Optional.Present) {
      writer.name("ogrn")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ogrn)
    }

    if (value.inn is Optional.Present) {
      writer.name("inn")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inn)
    }

    if (value.bik is Optional.Present) {
      writer.name("bik")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bik)
    }

    if (value.kpp is Optional.Present) {
      writer.name("kpp")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.kpp)
    }

    // bankName, bankAccount and bankCorrespondentAccount follow the same optional rule; none is
    // required here, even if another is set.
    if (value.bankName is Optional.Present) {
      writer.name("bankName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bankName)
    }

    if (value.bankAccount is Optional.Present) {
      writer.name("bankAccount")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bankAccount)
    }

    if (value.bankCorrespondentAccount is Optional.Present) {
      writer.name("bankCorrespondentAccount")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bankCorrespondentAccount)
    }

    // The address group is the only one with a region key. The actual and mailing groups below
    // write zip, city, street and house but never a region.
    if (value.addressZip is Optional.Present) {
      writer.name("addressZip")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressZip)
    }

    if (value.addressRegion is Optional.Present) {
      writer.name("addressRegion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressRegion)
    }

    if (value.addressCity is Optional.Present) {
      writer.name("addressCity")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressCity)
    }

    if (value.addressStreet is Optional.Present) {
      writer.name("addressStreet")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressStreet)
    }

    if (value.addressHouse is Optional.Present) {
      writer.name("addressHouse")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressHouse)
    }

    // The actual group mirrors the address fields minus region. Each key is still written only
    // when Present.
    if (value.actualZip is Optional.Present) {
      writer.name("actualZip")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.actualZip)
    }

    if (value.actualCity is Optional.Present) {
      writer.name("actualCity")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.actualCity)
    }

    if (value.actualStreet is Optional.Present) {
      writer.name("actualStreet")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.actualStreet)
    }

    if (value.actualHouse is Optional.Present) {
      writer.name("actualHouse")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.actualHouse)
    }

    // The mailing group is last. After mailingHouse, toJson returns without closing the object,
    // which leaves endObject to the caller.
    if (value.mailingZip is Optional.Present) {
      writer.name("mailingZip")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.mailingZip)
    }

    if (value.mailingCity is Optional.Present) {
      writer.name("mailingCity")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.mailingCity)
    }

    if (value.mailingStreet is Optional.Present) {
      writer.name("mailingStreet")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.mailingStreet)
    }

    if (value.mailingHouse is Optional.Present) {
      writer.name("mailingHouse")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.mailingHouse)
    }
  }
}
