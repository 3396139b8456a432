package com.lorvito.sqtwin.bean;

/**
 * 传递设置已读消息的参数
 */
public class IsReadBean {
}
