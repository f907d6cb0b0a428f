package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getUserInfoAll.
 */
public class UserInfoAllBean {
}
