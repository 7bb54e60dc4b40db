/*
 * Holds the Android release fields read from the server's version reply.
 */
package com.zallevio.common.apkupdate;

public class UpdateBean {
    public String version_name;
    public String version_code;
    public String version_url;

}
