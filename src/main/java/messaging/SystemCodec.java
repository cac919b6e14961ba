/*
 * Translates between UTF-8 JSON bytes and method calls and replies. The codec holds no state, so
 * the single INSTANCE is shared.
 */
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON codec: a call is {"method": name, "args": arguments}, a success reply [result], an error
 * reply [code, message, details].
 */
public final class SystemCodec {
    public static final SystemCodec INSTANCE = new SystemCodec();

    private SystemCodec() {
    }

    public channels.Invocation decodeCall(ByteBuffer message) {
        try {
            // Decoding reads the buffer from its position to its limit and advances the position,
            // so a buffer can be decoded only once.
            JSONObject call = new JSONObject(StandardCharsets.UTF_8.decode(message).toString());
            // opt gives null when args is missing, and JSON null is turned into Java null below,
            // so handlers see only one form of "absent".
            Object arguments = call.opt("args");
            return new channels.Invocation(call.getString("method"),
                    arguments == JSONObject.NULL ? null : arguments);
        } catch (JSONException e) {
            // A malformed body or a missing "method" string surfaces as IllegalArgumentException.
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    public ByteBuffer encodeSuccess(Object result) {
        // For example, encodeSuccess(5) yields the bytes of [5], and a null result wraps to JSON
        // null, giving [null].
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        // For example, encodeError("E1", "bad", null) yields ["E1","bad",null].
        return encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }

    private static ByteBuffer encode(JSONArray reply) {
        return ByteBuffer.wrap(reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
