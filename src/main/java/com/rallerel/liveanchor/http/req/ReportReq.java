/*
 * Report request naming a target user, report type, image and detail text.
 */
package com.rallerel.liveanchor.http.req;

public class ReportReq extends PlatformReq {
    public int reportType;
    public String tuuid;
    public String image;
    public String detail;

}
