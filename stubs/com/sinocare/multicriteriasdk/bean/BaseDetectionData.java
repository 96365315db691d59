// Stand-in for the Sinocare multicriteria SDK (com.sinocare.multicriteriasdk.bean): one message from a meter,
// a code (e.g. "04" for a result) and its data as JSON.
package com.sinocare.multicriteriasdk.bean;

public class BaseDetectionData {
    public String code;
    public String data;
}
