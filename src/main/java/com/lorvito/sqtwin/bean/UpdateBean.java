/*
 * Stores the values of an app update record as plain fields with getters and setters, and has no
 * logic of its own.
 */
package com.lorvito.sqtwin.bean;

public class UpdateBean {

    /**
     * url	String	升级地址
     * appId	String	应用下载Id
     * appVersion	String	版本号
     * appVersionCode	Int	版本号码
     * description	String	app描述
     * minVersion	String	最低版本号
     * minVersionCode	Int	最低版本号码
     * createTime	String	创建时间
     */

    private String url;
    private String appId;
    private String appVersion;
    /**
     * Version codes are ints, while appVersion and minVersion are Strings. Numeric comparisons
     * should use the codes, because text order puts "10" before "9".
     */
    private int appVersionCode;
    private String description;
    private String minVersion;
    /**
     * Defaults to 0 when never set, and nothing here checks it against appVersionCode.
     */
    private int minVersionCode;
    /**
     * Kept as raw text; no time format is parsed or enforced.
     */
    private String createTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
