// Stand-in for the Tencent IM SDK's V2TIMFileElem: a file attachment; download copies the sender's local file.
package com.tencent.imsdk.v2;


public class V2TIMFileElem extends V2TIMElem {
    String path;
    String fileName;
    String uuid;
    int fileSize;

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUUID() {
        return uuid;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void downloadFile(String path, V2TIMDownloadCallback callback) {
        copyFile(this.path, path, callback);
    }
}
