/*
 * Reads and writes a single object to a file with Java serialization, and opens a fresh output
 * stream for a file. Failures are printed, not thrown. readObject then returns null,
 * openOutputStream returns null, and writeObject returns normally.
 */
package com.dorriza.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializeUtils {
    /**
     * Callers must cast the result. Null comes back when the file is missing or unreadable, or
     * when it holds a class that cannot be found.
     */
    public static Object readObject(String fileName) {
        Object obj = null;
        File file = new File(fileName);
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            obj = in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // The object stream is closed before the file stream it wraps; either may be null
                // if opening failed part way.
                if (in != null) {
                    in.close();
                }
                if (fileIn != null) {
                    fileIn.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    public static void writeObject(String filename, Serializable obj) {
        File file = new File(filename);
        FileOutputStream out = null;
        ObjectOutputStream oos = null;
        try {
            // Opening the stream truncates an existing file, so any earlier contents are replaced.
            out = new FileOutputStream(file);
            oos = new ObjectOutputStream(out);
            oos.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static FileOutputStream openOutputStream(String fileName) {
        FileOutputStream fos = null;
        File file = new File(fileName);
        // An existing file is deleted first, and if that deletion fails no stream is opened and
        // null is returned; a missing file goes straight to creation.
        if (!file.exists() || file.delete()) {
            try {
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return fos;
    }
}
