package com.dorriza.dyzrg.ui.util;

import com.dorriza.base.network.ApiClient;

import java.util.List;

import okhttp3.MultipartBody;

public class ImageParts {
    /** One upload part per image file, under the server's images[] field. */
    public static MultipartBody.Part[] buildImageParts(List<String> paths) {
        MultipartBody.Part[] parts = new MultipartBody.Part[paths.size()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = ApiClient.createFilePart("images[]", paths.get(i));
        }
        return parts;
    }
}
