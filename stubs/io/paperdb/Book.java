/*
 * Replacement for Paper's Book (io.paperdb): each key is one file in the book's folder, holding
 * the value in Java serialization.
 */
package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Book {

    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    public <T> Book write(String key, T value) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            // Unlike Paper, which uses Kryo, the value must be Serializable here, or writeObject
            // throws and write rethrows.
            out.writeObject(value);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't write " + key, e);
        }
        return this;
    }

    /**
     * What was last written under key, or null when nothing was.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(String key) {
        if (!file(key).exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Couldn't read " + key, e);
        }
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }
}
