/*
 * Decodes one bundled asset file at a time into a typed value, using the Json instance passed in.
 */
package unnamed

import android.content.Context
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Reads the JSON files bundled under src/main/assets. */
class AssetJsonReader(context: Context, private val json: Json) {
    private val assets = context.assets

    /**
     * Reads the whole file as text before parsing, and the reader is closed afterwards.
     */
    fun <T> readJson(deserializer: DeserializationStrategy<T>, path: String): T =
        assets.open(path).bufferedReader().use { json.decodeFromString(deserializer, it.readText()) }
}
