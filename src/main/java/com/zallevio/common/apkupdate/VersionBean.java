/*
 * Top-level shape of the version reply; Gson fills its android entry.
 */
package com.zallevio.common.apkupdate;

public class VersionBean {
    public UpdateBean android;
}
