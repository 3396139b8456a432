package com.lorvito.sqtwin.bean;

public class MajSchReToProReBean {
}
