/*
 * A single shared instance loads the whole asset into a map from character to CharData the first
 * time init or query runs. Query then converts one entry into fresh Paths on every call: stroke
 * outlines by parsing their SVG path strings, and medians by joining their points with straight
 * lines. The coordinates are left as in the data, for ChineseCharacterView to map onto the screen.
 */
package com.cymezo.literacy.study.wordview;

import android.graphics.Path;
import android.util.Log;

import androidx.core.graphics.PathParser;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stroke data of the characters the app teaches, read from assets/strokes.json (taken from the npm
 * package hanzi-writer-data, which derives from Make Me a Hanzi; Arphic Public License, text in
 * assets/strokes-ARPHICPL.TXT). Each character has the SVG outline of every stroke and its median
 * line, in stroke order, in a 1024 unit box whose y axis points up (see ChineseCharacterView).
 */
public class FontStrokeUtil {
    private static final String TAG = "FontStrokeUtil";
    private static final String ASSET = "strokes.json";
    private static FontStrokeUtil instance;

    /**
     * Null only before init; afterwards always a map, possibly empty.
     */
    private Map<String, CharData> data;

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized FontStrokeUtil getInstance() {
        if (instance == null) {
            instance = new FontStrokeUtil();
        }
        return instance;
    }

    /**
     * Loads the asset once; later calls do nothing.
     */
    public synchronized void init() {
        // After a failed load data is an empty map, so this early return also means the read is
        // never tried again.
        if (data != null) {
            return;
        }
        // The reader is closed by try-with-resources whether parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(Utils.getApp().getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, new TypeToken<Map<String, CharData>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure, such as a missing asset or malformed JSON, is only logged; the step
            // below still leaves data usable.
            Log.e(TAG, "init: " + e);
        }
        // Gson yields null for an empty document; the empty map keeps query's lookups working.
        if (data == null) {
            data = new HashMap<>();
        }
    }

    /**
     * The strokes and medians of one character as Paths in the data's own coordinates; both lists
     * are empty for a character without data.
     */
    public FontStrokeBean query(String word) {
        init();
        FontStrokeBean bean = new FontStrokeBean();
        // A null word, or one not in the data, leaves both lists of the bean empty.
        CharData charData = word == null ? null : data.get(word);
        if (charData != null) {
            for (String stroke : charData.strokes) {
                bean.strokes.add(PathParser.createPathFromPathData(stroke));
            }
            for (float[][] median : charData.medians) {
                Path path = new Path();
                // The points become a polyline: the first starts the path and each later one adds
                // a straight line, so [[0,0],[100,50],[200,0]] gives two segments. An empty point
                // list gives an empty Path.
                for (int i = 0; i < median.length; i++) {
                    if (i == 0) {
                        path.moveTo(median[i][0], median[i][1]);
                    } else {
                        path.lineTo(median[i][0], median[i][1]);
                    }
                }
                bean.medians.add(path);
            }
        }
        return bean;
    }

    /**
     * Field names match the JSON keys, which Gson fills by reflection; each median is an array of
     * [x, y] points.
     */
    private static class CharData {
        List<String> strokes = new ArrayList<>();
        List<float[][]> medians = new ArrayList<>();
    }

    /**
     * Built new on every query, so callers own the lists.
     */
    public static class FontStrokeBean {
        public final List<Path> strokes = new ArrayList<>();
        public final List<Path> medians = new ArrayList<>();
    }
}
