/*
 * Converts values for implementers: encode hands a value to a BodyFormatter to produce text, and
 * serialize writes an object through Java object streams into a byte array. Implementers supply
 * getTag, the log tag used on failure, and getKey.
 */
package us.zoom.zmsg.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import us.zoom.core.helper.LogHelper;
import us.zoom.zmsg.model.msgbody.BodyFormatter;

public interface Serializer {
    default <T> String encode(T data, BodyFormatter<T> formatter) {
        return formatter.format(data);
    }

    default <T> Object serialize(T obj) {
        if (obj == null) {
            return null;
        }
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream)) {
                objectOutputStream.writeObject(obj);
                // Closing first flushes the object stream's internal buffer; reading the bytes
                // before that could return a truncated array.
                objectOutputStream.close();
                return byteArrayOutputStream.toByteArray();
            }
        } catch (IOException ioException) {
            LogHelper.logException(getTag(), ioException, "serializeToString exception");
        } catch (OutOfMemoryError outOfMemoryError) {
            LogHelper.logException(getTag(), outOfMemoryError, "serializeToString OutOfMemoryError exception");
        }
        // Reached only after a logged failure, so callers get null for errors just as for null
        // input.
        return null;
    }

    String getTag();

    KeyProvider getKey();
}
