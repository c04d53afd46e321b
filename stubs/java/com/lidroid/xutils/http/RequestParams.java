// Stand-in for xUtils' RequestParams: the file fields of a multipart upload.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Files only; xUtils also takes string parameters.
 */
public class RequestParams {
    public final Map<String, File> files = new LinkedHashMap<String, File>();

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }
}
