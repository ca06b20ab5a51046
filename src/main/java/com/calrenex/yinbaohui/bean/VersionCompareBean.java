/*
 * Holds a version-check response: the envelope fields plus a ResultBean describing an available
 * build by update flag, version number, file path, size, title, contents and version name. Gson's
 * @SerializedName ties each field to its JSON key. Fields can therefore be renamed in Java without
 * breaking parsing, as long as the annotation values stay the same.
 */
package com.calrenex.yinbaohui.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 版本比较实体类
 */
public class VersionCompareBean {

    /**
     * Each annotation value equals its field name, so the expected JSON keys are the capitalized
     * names exactly as written.
     */
    @SerializedName("TotalCount")
    private int TotalCount;
    @SerializedName("Result")
    private ResultBean Result;
    @SerializedName("Tag")
    private int Tag;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Description")
    private String Description;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int Tag) {
        this.Tag = Tag;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public static class ResultBean {

        /**
         * IsUpdate stays a raw int; nothing here turns it into a boolean, so callers compare it
         * themselves.
         */
        @SerializedName("IsUpdate")
        private int IsUpdate;
        /**
         * Version is held as an int, which lets callers compare builds numerically; VersionName is
         * a separate string and is not derived from Version.
         */
        @SerializedName("Version")
        private int Version;
        @SerializedName("FilePath")
        private String FilePath;
        @SerializedName("Contents")
        private String Contents;
        @SerializedName("Title")
        private String Title;
        /**
         * FileSize is an int, so it tops out at 2147483647; a larger number in the JSON will not
         * fit this field.
         */
        @SerializedName("FileSize")
        private int FileSize;
        @SerializedName("VersionName")
        private String VersionName;

        public int getFileSize() {
            return FileSize;
        }

        public void setFileSize(int fileSize) {
            FileSize = fileSize;
        }

        public String getVersionName() {
            return VersionName;
        }

        public void setVersionName(String versionName) {
            VersionName = versionName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String contents) {
            Contents = contents;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public int getIsUpdate() {
            return IsUpdate;
        }

        public void setIsUpdate(int IsUpdate) {
            this.IsUpdate = IsUpdate;
        }
    }
}
