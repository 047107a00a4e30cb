package unnamed;

import java.util.List;
import java.util.Map;

public final class JsonDataLoader implements Producer {
    public final byte kind;
    public final SessionHolder storage;

    public JsonDataLoader(SessionHolder sessionHolder, byte b) {
        this.kind = b;
        this.storage = sessionHolder;
    }

    @Override // unnamed.Producer
    public final Object produce() {
        byte kind = this.kind;
        SessionHolder storage = this.storage;
        switch (kind) {
            case 0: {
                CryptoInfoHolder cryptoInfoHolder = storage.source;
                ValueSerializer serializer = StudentEntry.Companion.serializer();
                serializer.getClass();
                return (List) cryptoInfoHolder.readJson(new ListSerializer(serializer, (byte) 0), "data/users.json");
            }
            case 1:
                return (Catalog) storage.source.readJson((ValueSerializer) Catalog.Companion.serializer(), "data/catalog.json");
            case 2: {
                StringValueSerializer keySerializer = StringValueSerializer.INSTANCE;
                LeaderboardEntrySerializer entrySerializer = LeaderboardEntrySerializer.INSTANCE;
                KeyValueSerializer mapSerializer = BuiltinSerializers.mapSerializer(keySerializer, new ListSerializer(entrySerializer, (byte) 0));
                return (Map) storage.source.readJson(mapSerializer, "data/leaderboards.json");
            }
            default:
                return (League) storage.source.readJson((ValueSerializer) League.Companion.serializer(), "data/league.json");
        }
    }
}
