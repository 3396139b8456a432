package com.lorvito.sqtwin.bean;

public class MajorReportSchInfo1 {
}
