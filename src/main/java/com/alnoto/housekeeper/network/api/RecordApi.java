/*
 * Declares the avatar upload as a multipart POST, with fuid sent in the query string.
 */
package com.alnoto.housekeeper.network.api;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface RecordApi {
    /**
     * The quotes inside the part name add filename="avatar.png" to the part's Content-Disposition
     * header, beside name="file".
     */
    @Multipart
    @POST("index.php?s=/Dapi/Member/uploadFace")
    Observable<String> uploadImage(@Part("file\"; filename=\"avatar.png\"") RequestBody file,
                                   @Query("fuid") String fuid);
}
