package com.lorvito.sqtwin.bean;

/**
 * 填报志愿返回的数据
 */
public class IntentionUpdateBean {
}
