/*
 * Opens file streams wrapped for UTF-8, so text reads back the same whatever the platform's
 * default charset. The caller owns the returned reader or writer and must close it.
 */
package me.belbevio.economybooster.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * UTF-8 readers and writers for the player data files.
 */
public class IOUtils {

    private IOUtils() { }

    public static InputStreamReader createReader(File file) throws IOException {
        return new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
    }

    public static OutputStreamWriter createWriter(File file) throws IOException {
        // FileOutputStream truncates an existing file and fails when the parent folder is missing.
        return new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
    }
}
