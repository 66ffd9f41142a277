/*
 * Reads and writes JSON cache entries with Gson. cacheData serialises any object into the file for
 * a key, replacing earlier content, and getCacheListData reads it back as a list of the given item
 * type.
 */
package com.tormevio.artplanet.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据缓存: each entry is a JSON file named by its key in the app's cache folder. Called off
 * the main thread; the methods are synchronized so a read never sees a half-written file.
 */
public class CacheDataHelper {

    /**
     * An ArrayList of itemClass, or null when nothing was cached under key.
     */
    public static synchronized <T> List<T> getCacheListData(Context context, String key, Class<T> itemClass) {
        File file = new File(context.getCacheDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // The parameterized type makes Gson build items of itemClass rather than generic maps,
            // so the file must hold a JSON array of them.
            return new Gson().fromJson(reader, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
        } catch (IOException e) {
            // Read errors are rethrown unchecked, so callers get a RuntimeException rather than a
            // null.
            throw new RuntimeException(e);
        }
    }

    public static synchronized void cacheData(Context context, String key, Object data) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(context.getCacheDir(), key)), StandardCharsets.UTF_8)) {
            new Gson().toJson(data, writer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
