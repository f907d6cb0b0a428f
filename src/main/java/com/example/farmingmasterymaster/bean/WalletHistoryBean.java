package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getWalletRechargeHistory.
 */
public class WalletHistoryBean {
}
