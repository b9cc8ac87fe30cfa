// Stand-in for the VK core library's com.vk.core.util.JSONObjectGsonReader (the maker's own SDK): a Gson JsonReader over an
// org.json JSONObject, so that Gson-based parsers can read an answer that arrived as a JSONObject.
package com.vk.core.util

import com.google.gson.stream.JsonReader
import org.json.JSONObject
import java.io.StringReader

class JSONObjectGsonReader(json: JSONObject) : JsonReader(StringReader(json.toString()))
