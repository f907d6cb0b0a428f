package com.example.farmingmasterymaster.bean;

/**
 * 文件管理
 */

public class FileManagerBean {
}
