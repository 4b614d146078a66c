package brivotia.revenue.app.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This custom TypeFactory reads each response as a JsonElement first, throws an error
 * when it is an object carrying a 404 "cod" value and otherwise hands the tree to the
 * delegate adapter.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * When registered, this wraps the adapter of every type Gson resolves, including nested
     * fields. A nested object carrying a 404 "cod" therefore fails the whole parse.
     */
    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {

// Helper type adapters and helper types
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        // Reading the whole value into a tree first lets "cod" be inspected before the delegate
        // parses it. The cost is that the full response is held in memory.
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe makes a JSON null return null without reaching read, and writes null for a null
        // value.
        return new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Writing is passed straight through. No check is applied on output.
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement jsonElement = elementAdapter.read(in);

//Pick the error code and throw an error if the response code is 404
                if (jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // A "cod" that is not a number or numeric string makes getAsInt throw. A
                    // missing "message" leads to a NullPointerException rather than this error.
                    if (jsonObject.has("cod") && jsonObject.get("cod").getAsInt() == 404) {
                        throw new IllegalArgumentException(jsonObject.get("message").getAsString());
                    }
                }
                return delegate.fromJsonTree(jsonElement);
            }
        }.nullSafe();
    }
}
