/*
 * A Gson factory that serializes a sealed hierarchy by a label field. create hands out an adapter
 * only for the exact base type, and that adapter routes each object to the delegate adapter of the
 * subtype registered under its label. Subtypes must be registered before Gson asks for the
 * adapter, since create copies the map.
 */
package taxi.tap30.api.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a value declared as [baseType] as one of its subtypes, named by the [typeField] of
 * the JSON object (e.g. {"type": "TOGGLE", ...}).
 */
class RuntimeTypeAdapterFactory<T : Any>(private val baseType: Class<T>, private val typeField: String = "type") :
    TypeAdapterFactory {

    /**
     * Keyed by label; registering the same label twice keeps the later subtype.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()

    fun registerSubtype(subtype: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        labelToSubtype[label] = subtype
        return this
    }

    /**
     * Returning null lets Gson try other factories; the delegate adapters skip this factory, so
     * subtypes are not routed back here.
     */
    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val delegates = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        val labels: Map<Class<*>, String> = labelToSubtype.entries.associate { it.value to it.key }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                // The whole value is read as a tree first so the label can be looked up before a
                // subtype adapter is chosen; non-objects fail in asJsonObject.
                val element = elementAdapter.read(reader)
                if (element == null || element.isJsonNull) return null
                val label = element.asJsonObject.get(typeField)?.asString
                    ?: throw JsonParseException("${baseType.simpleName} without a $typeField field")
                val delegate = delegates[label]
                    ?: throw JsonParseException("Unknown ${baseType.simpleName} $typeField: $label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(element) as R
            }

            override fun write(writer: JsonWriter, value: R?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // Lookup is by exact class, so a subclass of a registered subtype is rejected.
                val label = labels[(value as Any).javaClass]
                    ?: throw JsonParseException("Unregistered ${baseType.simpleName} subtype ${value.javaClass.name}")
                @Suppress("UNCHECKED_CAST")
                val fields = (delegates.getValue(label) as TypeAdapter<Any>).toJsonTree(value).asJsonObject
                val tagged = JsonObject()
                tagged.add(typeField, JsonPrimitive(label))
                fields.entrySet().forEach { tagged.add(it.key, it.value) }
                elementAdapter.write(writer, tagged)
            }
        }
    }
}
