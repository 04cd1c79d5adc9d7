/*
 * Response listing report types, each an id with its description; data starts as an empty list
 * rather than null.
 */
package com.rallerel.liveanchor.http.resp;

import com.rallerel.liveanchor.http.base.response.BaseJsonResp;

import java.util.ArrayList;
import java.util.List;

public class GetReportTypeResp extends BaseJsonResp {

    public List<ReportType> data = new ArrayList<>();

    public static class ReportType {
        public int id;
        public String reportDesc;

    }

}
