package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.functions.Function0;

public final class JsonDataLoader implements Function0 {
    public final byte kind;
    public final SessionHolder storage;

    public JsonDataLoader(SessionHolder sessionHolder, byte b) {
        this.kind = b;
        this.storage = sessionHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        SessionHolder storage = this.storage;
        switch (kind) {
            case 0: {
                AssetJsonReader cryptoInfoHolder = storage.source;
                KSerializer serializer = StudentEntry.Companion.serializer();
                serializer.getClass();
                return (List) cryptoInfoHolder.readJson(BuiltinSerializersKt.ListSerializer(serializer), "data/users.json");
            }
            case 1:
                return (Catalog) storage.source.readJson((KSerializer) Catalog.Companion.serializer(), "data/catalog.json");
            case 2: {
                KSerializer keySerializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
                KSerializer entrySerializer = LeaderboardEntry.Companion.serializer();
                KSerializer mapSerializer = BuiltinSerializersKt.MapSerializer(keySerializer, BuiltinSerializersKt.ListSerializer(entrySerializer));
                return (Map) storage.source.readJson(mapSerializer, "data/leaderboards.json");
            }
            default:
                return (League) storage.source.readJson((KSerializer) League.Companion.serializer(), "data/league.json");
        }
    }
}
