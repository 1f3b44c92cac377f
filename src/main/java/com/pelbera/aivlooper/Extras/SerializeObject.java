/*
 * Two independent helpers that fail quietly instead of throwing. One reads a whole file from the
 * Context's private files folder as UTF-8 text. The other Base64-decodes a string and deserializes
 * the bytes with ObjectInputStream. Chained, they load a text file that holds a Base64-encoded
 * serialized object, the form in which the history test writes history.dat.
 */
package com.pelbera.aivlooper.Extras;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads files of the app's files folder, and turns Base64 text back into the Java object it holds.
 */
public class SerializeObject {

    /**
     * The text of fileName in the files folder, or "" when there is none.
     */
    public static String ReadSettings(Context context, String fileName) {
        // try-with-resources closes the stream on every path. A missing file raises
        // FileNotFoundException, an IOException, so it also ends in "".
        try (FileInputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1, so a file of any length is gathered
            // whole.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding happens only after all bytes are in, so a multi-byte UTF-8 character split
            // across two chunks stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Base64-decodes text and deserializes it; null when text holds no serialized object.
     */
    public static Object stringToObject(String text) {
        // Text that does not decode to a serialization stream fails either in Base64.decode or in
        // the ObjectInputStream constructor, and both cases end in null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            // Returns whatever type was written, so callers must check it. The history test saves
            // the String "not a list" and still expects the empty state.
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
