/*
 * Loads one JSON asset per instance through the SessionHolder's AssetJsonReader, with the file
 * path and the deserializer both picked by kind. Each invoke call performs the read and returns
 * the parsed result.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.functions.Function0;

public final class JsonDataLoader implements Function0 {
    public final byte kind;
    public final SessionHolder storage;

    public JsonDataLoader(SessionHolder sessionHolder, byte kind) {
        this.kind = kind;
        this.storage = sessionHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 reads a list of StudentEntry, 1 a Catalog, and 2 a map from string keys to lists
        // of LeaderboardEntry. Any other value reads a League.
        switch (kind) {
            case 0: {
                AssetJsonReader source = storage.source;
                KSerializer serializer = StudentEntry.Companion.serializer();
                // Throws NullPointerException if the companion returned no serializer.
                serializer.getClass();
                return source.readJson(BuiltinSerializersKt.ListSerializer(serializer), "data/users.json");
            }
            case 1:
                return storage.source.readJson((KSerializer) Catalog.Companion.serializer(), "data/catalog.json");
            case 2: {
                KSerializer keySerializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
                KSerializer entrySerializer = LeaderboardEntry.Companion.serializer();
                // Keys are read as plain strings, and each value is read as a JSON array of
                // leaderboard entries.
                KSerializer mapSerializer = BuiltinSerializersKt.MapSerializer(keySerializer, BuiltinSerializersKt.ListSerializer(entrySerializer));
                return storage.source.readJson(mapSerializer, "data/leaderboards.json");
            }
            default:
                return storage.source.readJson((KSerializer) League.Companion.serializer(), "data/league.json");
        }
    }
}
