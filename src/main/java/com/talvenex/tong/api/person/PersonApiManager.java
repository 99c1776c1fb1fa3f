/*
 * The three setters post to the same userExtend update path, so which profile field changes
 * depends only on the body passed. Uploads go through sendPostFile with either one File or a list.
 */
package com.talvenex.tong.api.person;

import com.talvenex.tong.api.BaseApi;

import java.io.File;
import java.util.List;

public class PersonApiManager extends BaseApi {

    public String getUserCounts(String get_uuid) {
        // The uuid is appended after the address that HostConfig resolves, whose query string ends
        // with confirm_uuid=.
        return sendGetRL(com.talvenex.tong.api.HostConfig.url("http://service.example/api/user/getUserAboutNum?confirm_uuid=") + get_uuid);

    }

    public String setNickName(Object o) {
        return sendPost("ams/user/update/userExtend", o);

    }

    public String setSignature(Object o) {
        return sendPost("ams/user/update/userExtend", o);

    }

    public String setAvatar(Object o) {
        return sendPost("ams/user/update/userExtend", o);

    }

    public String upload(File o) {
        return sendPostFile("dfs/file/upload", o);

    }

    public String uploadmore(List<File> o) {
        return sendPostFile("dfs/file/upload/files", o);

    }

}
