package com.lorvito.sqtwin.bean;

public class MajorReportBean1 {
}
